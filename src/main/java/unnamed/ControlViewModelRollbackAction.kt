package unnamed

import com.zapret2.app.R
import kotlin.coroutines.Continuation

/**
 * The recovery after a failed environment probe: probes again and, with root back, clears the
 * pending recovery and reads the status; still without root it opens the error dialog with the
 * probe failure. The recovery lock is released at the end either way.
 */
class ControlViewModelRollbackAction(
    viewModel: ControlViewModel,
    completion: Continuation<Any?>?,
) : ControlTask(viewModel, completion) {
    override suspend fun run() {
        val vm = viewModel
        try {
            val env = vm.probeEnvironment()
            if (env.rootGranted) {
                vm.recoveryPending.set(false)
                vm.refreshStatus()
            } else {
                // recoveryPending is left as it was, so a later refresh tries the recovery again.
                vm.showErrorDialog(ErrorKind.GENERAL, ResourceErrorMessage(R.string.control_environment_probe_failed))
            }
        } finally {
            // Released in finally so a throwing probe or status read cannot leave the recovery
            // lock held for good.
            vm.recoveryRunning.set(false)
        }
    }
}
