package unnamed

import com.zapret2.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Sends one lifecycle command to the module (start by default: the start button's boot request)
 * if its request is still pending when the task runs, under the screen's operation lock; the
 * module's status is read back by ServiceCommandRunner. A failure opens the error dialog of that
 * command; either way the status is refreshed a second later.
 */
class ControlViewModelStartAction @JvmOverloads constructor(
    viewModel: ControlViewModel,
    completion: Continuation<Any?>?,
    val action: ServiceAction = ServiceAction.START,
    val request: java.util.concurrent.atomic.AtomicBoolean = viewModel.bootRequested,
) : ControlTask(viewModel, completion) {
    override suspend fun run() {
        val vm = viewModel
        try {
            // A request cleared meanwhile (a rollback or purge dialog opened) is dropped.
            if (!request.getAndSet(false)) return
            // One lifecycle command at a time; the request was already consumed above, so a
            // refused one is dropped, not queued.
            if (!vm.operationFlag.compareAndSet(false, true)) {
                vm.showError(ResourceErrorMessage(R.string.control_wait_operation_finish))
                return
            }
            ServiceManager.operationInProgress.set(true)
            vm.uiState.update { it.copy(isToggling = true) }
            try {
                val outcome = action.execute()
                if (!vm.applyCommandResult(outcome)) {
                    val kind =
                        when (action) {
                            ServiceAction.START -> ErrorKind.SERVICE_START
                            ServiceAction.STOP -> ErrorKind.SERVICE_STOP
                            ServiceAction.RESTART -> ErrorKind.SERVICE_RESTART
                        }
                    // Cleared before the dialog opens; the finally below clears it again either
                    // way.
                    vm.uiState.update { it.copy(isToggling = false) }
                    vm.showErrorDialog(kind, ServiceResults.messageFor(outcome) ?: ResourceErrorMessage(R.string.control_service_expected_state_error))
                }
            } finally {
                // Both locks are released even when execute throws, or every later command would
                // be told to wait.
                ServiceManager.operationInProgress.set(false)
                vm.operationFlag.set(false)
                vm.uiState.update { it.copy(isToggling = false) }
            }
            // Not reached when execute throws; the exception skips the delayed refresh.
            vm.refreshAfterDelay()
        } finally {
            // Only the boot request owns bootInFlight, and it is cleared even on the early returns
            // above.
            if (request === vm.bootRequested) {
                vm.bootInFlight.set(false)
            }
        }
    }
}
