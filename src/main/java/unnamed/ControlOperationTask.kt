package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the control screen's long root operation once its state shows it in progress: kind 11 the
 * full rollback, kind 12 the module data purge (with the module version seen when it started), on
 * the IO dispatcher; the view model stores and shows the result and releases the operation lock,
 * then the screen's refresh reads the device again (the operation changed the service and module).
 * An operation that throws ends as FAILED with the exception as its error, so the lock is released.
 */
class ControlOperationTask(
    viewModel: ControlViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : ControlTask(viewModel, completion) {
    override suspend fun run() {
        val vm = viewModel
        when (kind) {
            11 -> {
                val report =
                    try {
                        withContext(Dispatchers.IO) { vm.settingsSource.executeFullRollback() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // toString includes the exception's class name as well as its message.
                        RollbackReport(RollbackOutcome.FAILED, null, e.toString(), null, null)
                    }
                vm.onFullRollbackFinished(report)
            }
            12 -> {
                // The version is read before the purge runs, so the result handler gets the
                // version seen at the start even though the purge changes the module.
                val moduleVersion = vm.uiState.value.moduleVersion
                val report =
                    try {
                        withContext(Dispatchers.IO) { vm.settingsSource.executeModuleDataPurge() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        PurgeReport(PurgeOutcome.FAILED, false, null, null, e.toString(), null)
                    }
                vm.onModulePurgeFinished(report, moduleVersion)
            }
            else -> throw IllegalArgumentException("No control operation of kind $kind")
        }
        // The refresh runs only after a result was stored. Cancellation and an unknown kind leave
        // before reaching it.
        ControlViewModelRefreshAction(vm, null, 0).run()
    }
}
