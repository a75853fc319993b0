package unnamed

import com.zapret2.app.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update

/**
 * The suspend blocks that ActionRunner launches, chosen by variant:
 * 12 runs the app update that the update dialog started (owner ControlViewModel, first the
 * UpdateRelease, null for a dialog restored after a restart, which keeps only its kind):
 * ModuleInstaller downloads, checks and installs the release's assets under the install flag while
 * the control state shows its progress; a failure opens the error dialog with its message; at the
 * end the flags taken by the start are released and the update dialog closes.
 * 19 loads a log tab's text for the logs screen (owner LogsViewModel, first the tab shown, second
 * the tab to read), lifts the copy block the start set and releases the view model's initialized
 * flag.
 */
class DispatchingSuspendLambda(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val completion: Continuation<*>?,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(owner: Any?, first: Any?, completion: Continuation<*>?, variant: Int) :
        this(owner, first, null, completion, variant)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Any variant other than 12 and 19 throws before a coroutine starts.
        val body: suspend () -> Unit = when (variant) {
            12 -> { { runUpdate(owner as ControlViewModel, first as UpdateRelease?) } }
            19 -> { { loadTab(owner as LogsViewModel, first as LogTab, second as LogTab) } }
            else -> throw IllegalArgumentException("No suspend block for variant $variant")
        }
        // The continuation passed in is preferred, completion only when it is null; the result may
        // be COROUTINE_SUSPENDED.
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn((continuation ?: completion) as Continuation<Unit>)
    }

    private suspend fun runUpdate(viewModel: ControlViewModel, release: UpdateRelease?) {
        var failure: ErrorMessage? = null
        var done: ErrorMessage? = null
        var installing = false
        try {
            // An early return still runs finally, so the flags are released and the dialog closes.
            if (release == null) {
                // Nothing known to install: reported as ModuleInstaller reports a release without assets.
                failure = TextErrorMessage("Release has no installable assets")
                return
            }
            // Service commands, checks, rollback and purge wait while the install flag is held.
            installing = InstallFlags.active.compareAndSet(false, true)
            // When the flag is already held it is left alone: installing stays false, so finally
            // does not clear another run's flag.
            if (!installing) {
                failure = ResourceErrorMessage(R.string.control_wait_operation_finish)
                return
            }
            val reporter: ModuleProgressReporter = { progress ->
                viewModel.uiState.update {
                    // The installer's own detail text wins over the stage's generic text.
                    it.copy(updateProgress = progress.fraction, updateStatus = progress.detail ?: stageMessage(progress.stage))
                }
            }
            val report = ModuleInstaller(ModuleInstallRequest(release, false), reporter, viewModel.updateRepository).run()
            val target = report.target
            // A target in the report means failure and is mapped to its message; otherwise the
            // update finished, with the reboot text when the module is enabled.
            if (target != null) {
                failure = ControlStateMappers.errorMessageOf(target)
            } else {
                done = ResourceErrorMessage(if (report.isEnabled) R.string.control_module_state_update_reboot else R.string.update_stage_complete)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; finally runs anyway.
            throw e
        } catch (e: Exception) {
            // Any other error shows its message, or its toString when the message is null.
            failure = TextErrorMessage(e.message ?: e.toString())
        } finally {
            // The install flag is cleared only when this run took it; the busy and update flags
            // are always cleared.
            if (installing) InstallFlags.active.set(false)
            viewModel.uiState.update { it.copy(isUpdating = false, updateProgress = 0f, updateStatus = null) }
            viewModel.busyFlag.set(false)
            UpdateFlags.active.set(false)
            // The update dialog is cleared first, then the error dialog or the done message
            // follows.
            viewModel.clearDialog()
            val shown = failure
            // After cancellation both failure and done are null, so nothing is shown.
            if (shown != null) {
                viewModel.showErrorDialog(ErrorKind.UPDATE, shown)
            } else if (done != null) {
                viewModel.uiState.update { it.copy(message = done) }
            }
        }
    }

    /**
     * The when has no else, so every stage needs a string here.
     */
    private fun stageMessage(stage: ModuleInstallUiState): ErrorMessage =
        ResourceErrorMessage(
            when (stage) {
                ModuleInstallUiState.DOWNLOADING_MODULE -> R.string.update_stage_downloading_module
                ModuleInstallUiState.DOWNLOADING_APK -> R.string.update_stage_downloading_apk
                ModuleInstallUiState.VALIDATING_ARTIFACTS -> R.string.update_stage_validating
                ModuleInstallUiState.INSTALLING_MODULE -> R.string.update_stage_installing_module
                ModuleInstallUiState.MODULE_INSTALLED -> R.string.update_stage_module_installed
                ModuleInstallUiState.OPENING_APK_INSTALLER -> R.string.update_stage_opening_installer
                ModuleInstallUiState.APK_INSTALLER_PENDING -> R.string.update_stage_installer_pending
                ModuleInstallUiState.COMPLETE -> R.string.update_stage_complete
            },
        )

    private suspend fun loadTab(viewModel: LogsViewModel, shown: LogTab, source: LogTab) {
        try {
            val result = viewModel.loadTabLog(source)
            viewModel.uiState.update {
                // If the user switched tabs while loading, the result is dropped and the state
                // left as it is.
                if (it.activeTab != shown) {
                    it
                } else {
                    it.copy(
                        logStatus = if (result == TabLogFailed) LogLoadStatus.ERROR else LogLoadStatus.READY,
                        logOutput = (result as? TabLogLoaded)?.text ?: "",
                        copyBlocked = false,
                    )
                }
            }
        } finally {
            // The initialized flag is released even after a failure or cancellation.
            viewModel.initialized.set(false)
        }
    }
}
