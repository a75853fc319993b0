package unnamed

import com.zapret2.app.R
import kotlin.coroutines.Continuation

/**
 * Refreshes the control screen: probes root and the module tree, then reads the service status.
 * A probe without root leaves a recovery pending (the next refresh retries through
 * ControlViewModelRollbackAction); kind 2 (the user's refresh) also says the probe failed.
 */
class ControlViewModelRefreshAction(
    viewModel: ControlViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : ControlTask(viewModel, completion) {
    override suspend fun run() {
        val vm = viewModel
        val env = vm.probeEnvironment()
        if (env.rootGranted) {
            vm.recoveryPending.set(false)
        } else {
            vm.recoveryPending.set(true)
            // Only kind 2 reports the failure; other kinds stay silent and leave it to the pending
            // recovery.
            if (kind == 2) {
                vm.showError(ResourceErrorMessage(R.string.control_environment_probe_failed))
            }
        }
        // The status is read whether or not root was granted.
        vm.refreshStatus()
    }
}
