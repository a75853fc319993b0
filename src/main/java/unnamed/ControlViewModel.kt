/*
 * Holds the control screen's state in one state flow and mirrors its dialog, error detail,
 * rollback and purge progress in a preferences store so they survive a restart. The first init
 * reads those keys back, drops unreadable or inconsistent entries, rewrites the store to match
 * what it restored, and the second init resumes an interrupted rollback or purge. Status loads
 * classify the module, query the service only when the module gate allows it, and publish through
 * reducers guarded by a generation counter. Service actions and update checks claim the shared
 * operationFlag with compare-and-set and release it in finally blocks, and isBusy checks the flags
 * before new work starts.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.zapret2.app.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class receives prefsEditor and supplies operationInProgress, which becomes
 * operationFlag. Every persisted key in this class goes through prefsEditor, whose put takes the
 * value first and the key second.
 */
class ControlViewModel(
    val runtimeEnvironment: RuntimeEnvironment,
    val updateRepository: UpdateRepository,
    @JvmField val prefs: SharedPreferences,
    val settingsSource: SettingsSource,
    val prefsEditor: PrefsEditor,
    val sizeResolver: SizeResolver,
    val taskScheduler: TaskScheduler,
    val resultListener: ResultListener,
) : ControlViewModelBase(prefsEditor) {
    /**
     * Becomes true once the first refreshStatus launched from the second init returns.
     * refreshAfterDelay and the follow-up refresh requested in loadStatus do nothing until then.
     */
    var isLoaded = false
    var isChecking = false

    /**
     * Assigned once at the end of the first init from the restored preferences; pages exposes it
     * read-only.
     */
    @JvmField val uiState: MutableStateFlow<ControlUiState>

    init {
        // Starts as the stored dialog kind and is recomputed below once the rollback and purge
        // states are known. An unknown enum name yields null, and readEnum removes that key.
        var status: DialogKind? = prefsEditor.readEnum<DialogKind>("control_dialog_kind")
        val savedKind: ErrorKind? = prefsEditor.readEnum<ErrorKind>("control_error_kind")
        val hasResourceDetail = prefsEditor.contains("control_error_detail_resource")
        val hasDynamicDetail = prefsEditor.contains("control_error_detail_dynamic")
        // A resource id wins when it is in ERROR_MESSAGE_IDS. A resource key holding an unlisted
        // or mistyped value falls back to the unknown-error string, even when dynamic text exists.
        // Dynamic text is used only when there is no resource key and the text is non-blank after
        // sanitizing. For example, an unlisted id stored beside the text "boom" restores as the
        // unknown-error message, not "boom".
        val errorData: ErrorMessage? =
            if (!hasResourceDetail && !hasDynamicDetail) {
                null
            } else {
                val resRaw =
                    if (hasResourceDetail) {
                        prefsEditor.readTyped<Int>("control_error_detail_resource")
                    } else {
                        null
                    }
                val dynRaw =
                    if (hasDynamicDetail) {
                        val text = prefsEditor.readTyped<String>("control_error_detail_dynamic")
                        // The text is sanitized before the blank test, so text that sanitizes to
                        // whitespace counts as absent.
                        ControlStateMappers.sanitizeDetail(text.orEmpty())
                            .takeUnless { it.isBlank() }
                    } else {
                        null
                    }
                when {
                    resRaw != null && resRaw in ControlStateMappers.ERROR_MESSAGE_IDS ->
                        ResourceErrorMessage(resRaw)
                    // hasResourceDetail was taken before readTyped, which may have removed a
                    // mistyped value, so a bad resource entry still takes this branch.
                    hasResourceDetail ->
                        ResourceErrorMessage(R.string.control_unknown_error)
                    dynRaw != null -> TextErrorMessage(dynRaw)
                    else ->
                        ResourceErrorMessage(R.string.control_unknown_error)
                }
            }
        var restoredRollbackState: RollbackState? = null
        // A rollback result is restored only when the saved dialog is FULL_ROLLBACK_RESULT and the
        // outcome name parses; otherwise the in-progress flag or the confirm dialog decides below.
        if (status == DialogKind.FULL_ROLLBACK_RESULT) {
            val restoredOutcome = prefsEditor.readEnum<RollbackOutcome>("control_full_rollback_outcome")
            val restoredRolledBack = prefsEditor.readTyped<Boolean>("control_full_rollback_rolled_back") == true
            if (restoredOutcome != null) {
                // The flag is recomputed from the outcome's position rather than trusted. The
                // first outcome always counts as rolled back, the second keeps the stored flag,
                // and any later one forces false. A stored true next to the third outcome
                // therefore restores as false.
                val restoredRolledBackSafe =
                    when (restoredOutcome.ordinal) {
                        0 ->
                            true
                        1 ->
                            restoredRolledBack
                        else ->
                            false
                    }
                // A missing or mistyped boolean reads as false through the == true test.
                val restoredRebootRequired = prefsEditor.readTyped<Boolean>("control_full_rollback_reboot_required") == true
                val restoredDiagnostic = ControlStateMappers.sanitizeDetail(prefsEditor.readTyped<String>("control_full_rollback_diagnostic") ?: "")
                restoredRollbackState =
                    RollbackResult(
                        outcome = restoredOutcome,
                        rolledBack = restoredRolledBackSafe,
                        rebootRequired = restoredRebootRequired,
                        diagnostic = restoredDiagnostic,
                    )
            }
        }
        // The in-progress flag outranks a pending confirm dialog, so a run that was interrupted
        // restores as RollbackInProgress even if the dialog key still says confirm.
        if (restoredRollbackState == null) {
            val inProgress = prefsEditor.readTyped<Boolean>("control_full_rollback_in_progress") == true
            restoredRollbackState =
                when {
                    inProgress ->
                        RollbackInProgress
                    status == DialogKind.FULL_ROLLBACK_CONFIRM ->
                        RollbackConfirm
                    else ->
                        RollbackIdle
                }
        }
        var restoredPurgeState: PurgeState? = null
        if (status == DialogKind.MODULE_PURGE_RESULT) {
            val restoredOutcome = prefsEditor.readEnum<PurgeOutcome>("control_module_purge_outcome")
            if (restoredOutcome != null) {
                val restoredRebootRequired = prefsEditor.readTyped<Boolean>("control_module_purge_reboot_required") == true
                val restoredRemovalFence = prefsEditor.readTyped<Boolean>("control_module_purge_removal_fence") == true
                val restoredDiagnostic = ControlStateMappers.sanitizeDetail(prefsEditor.readTyped<String>("control_module_purge_diagnostic") ?: "")
                // targetStopped is not persisted, so it always restores as false.
                restoredPurgeState =
                    PurgeResult(
                        outcome = restoredOutcome,
                        targetStopped = false,
                        rebootRequired = restoredRebootRequired,
                        diagnostic = restoredDiagnostic,
                        removalFence = restoredRemovalFence,
                    )
            }
        }
        // The same priority applies as for rollback: the in-progress flag first, then the confirm
        // dialog, then idle.
        if (restoredPurgeState == null) {
            val inProgress = prefsEditor.readTyped<Boolean>("control_module_purge_in_progress") == true
            restoredPurgeState =
                when {
                    inProgress ->
                        PurgeInProgress
                    status == DialogKind.MODULE_PURGE_CONFIRM ->
                        PurgeConfirm
                    else ->
                        PurgeIdle
                }
        }
        // Rollback takes precedence. Any non-idle rollback state discards the purge state, and the
        // null is then replaced with PurgeIdle, so after restore at most one of the two is not
        // idle.
        if (restoredRollbackState !is RollbackIdle) {
            restoredPurgeState = null
        }
        if (restoredPurgeState == null) {
            restoredPurgeState = PurgeIdle
        }
        val isStartupRollbackInProgress = restoredRollbackState is RollbackInProgress
        // The dialog is derived in priority order. A rollback in progress shows none, then comes a
        // rollback result or confirm, then a purge in progress (none), then a purge result or
        // confirm. Only when both are idle is a saved UPDATE kept, and a saved ERROR is kept only
        // if its kind and its detail were both readable.
        status =
            if (isStartupRollbackInProgress) {
                null
            } else if (restoredRollbackState is RollbackResult) {
                DialogKind.FULL_ROLLBACK_RESULT
            } else if (restoredRollbackState is RollbackConfirm) {
                DialogKind.FULL_ROLLBACK_CONFIRM
            } else if (restoredPurgeState is PurgeInProgress) {
                null
            } else if (restoredPurgeState is PurgeResult) {
                DialogKind.MODULE_PURGE_RESULT
            } else if (restoredPurgeState is PurgeConfirm) {
                DialogKind.MODULE_PURGE_CONFIRM
            } else {
                when (status) {
                    DialogKind.UPDATE -> DialogKind.UPDATE
                    DialogKind.ERROR -> {
                        if (savedKind != null && errorData != null) {
                            DialogKind.ERROR
                        } else {
                            null
                        }
                    }
                    // Rollback and purge dialog kinds reach this point only when their state
                    // failed to restore above, so they are dropped.
                    DialogKind.FULL_ROLLBACK_CONFIRM, DialogKind.FULL_ROLLBACK_RESULT, DialogKind.MODULE_PURGE_CONFIRM, DialogKind.MODULE_PURGE_RESULT, null -> {
                        null
                    }
                }
            }

        // The store is rewritten to match the derived state so the next launch reads the same
        // result, and a dropped dialog key does not linger.
        if (status == null) {
            prefsEditor.remove("control_dialog_kind")
        } else {
            prefsEditor.put(status.name, "control_dialog_kind")
        }

        if (status == DialogKind.ERROR) {
            // checkNotNull cannot fail here, because status becomes ERROR only when savedKind and
            // errorData were both non-null.
            prefsEditor.put(checkNotNull(savedKind).name, "control_error_kind")
            ControlStateMappers.storeErrorDetail(prefsEditor, checkNotNull(errorData))
        } else {
            prefsEditor.remove("control_error_kind")
            prefsEditor.remove("control_error_detail_resource")
            prefsEditor.remove("control_error_detail_dynamic")
        }

        // The restored values are written back, so the recomputed rolledBack flag and the
        // sanitized diagnostic replace whatever was stored.
        if (restoredRollbackState is RollbackResult) {
            prefsEditor.put(restoredRollbackState.outcome.name, "control_full_rollback_outcome")
            prefsEditor.put(restoredRollbackState.rolledBack, "control_full_rollback_rolled_back")
            prefsEditor.put(restoredRollbackState.rebootRequired, "control_full_rollback_reboot_required")
            prefsEditor.put(restoredRollbackState.diagnostic, "control_full_rollback_diagnostic")
        } else {
            prefsEditor.remove("control_full_rollback_outcome")
            prefsEditor.remove("control_full_rollback_rolled_back")
            prefsEditor.remove("control_full_rollback_reboot_required")
            prefsEditor.remove("control_full_rollback_diagnostic")
        }
        // The in-progress flag is kept only while a rollback is being resumed, because the restore
        // path of handleFullRollback requires it to still read true.
        if (!isStartupRollbackInProgress) {
            prefsEditor.remove("control_full_rollback_in_progress")
        }

        if (restoredPurgeState is PurgeResult) {
            prefsEditor.put(restoredPurgeState.outcome.name, "control_module_purge_outcome")
            prefsEditor.put(restoredPurgeState.rebootRequired, "control_module_purge_reboot_required")
            prefsEditor.put(restoredPurgeState.removalFence, "control_module_purge_removal_fence")
            prefsEditor.put(restoredPurgeState.diagnostic, "control_module_purge_diagnostic")
        } else {
            prefsEditor.remove("control_module_purge_outcome")
            prefsEditor.remove("control_module_purge_reboot_required")
            prefsEditor.remove("control_module_purge_removal_fence")
            prefsEditor.remove("control_module_purge_diagnostic")
        }
        // The purge flag is kept only for a purge being resumed, for the same reason in
        // handleModulePurge.
        if (restoredPurgeState !is PurgeInProgress) {
            prefsEditor.remove("control_module_purge_in_progress")
        }
        // Error info is attached only when the dialog stays ERROR, so a discarded error leaves
        // none behind in state.
        val initialErrorInfo =
            if (status == DialogKind.ERROR && savedKind != null && errorData != null) {
                ErrorInfo(savedKind, errorData)
            } else {
                null
            }
        // The last result is restored on its own, whatever dialog survived.
        val lastResult = prefsEditor.readEnum<LastResult>("control_last_result")
        uiState =
            MutableStateFlow(
                ControlUiState(
                    status = status,
                    errorInfo = initialErrorInfo,
                    rollbackState = restoredRollbackState,
                    purgeState = restoredPurgeState,
                    lastResult = lastResult,
                ),
            )
    }

    val pages = uiState.asStateFlow()

    val updatingFlag = AtomicBoolean(false)
    val checkingFlag = AtomicBoolean(false)
    val purgingFlag = AtomicBoolean(false)
    /**
     * Raised while runServiceAction's command runs and lowered in its finally block.
     */
    val rollingFlag = AtomicBoolean(false)
    /**
     * Held from startUpdateCheck until finishUpdateCheck releases it.
     */
    val busyFlag = AtomicBoolean(false)
    /**
     * Same object as the base class's operationInProgress. It is handed to both sessions, so the
     * sessions and the local compare-and-set claims share one flag.
     */
    val operationFlag: AtomicBoolean = operationInProgress

    val rollbackSession = RollbackSession(prefsEditor, operationFlag)

    val purgeSession = PurgeSession(prefsEditor, operationFlag)

    // Generation counter: a status load that is no longer the newest one does not publish its result
    val lastTick = AtomicLong(0L)

    /**
     * Runs refreshStatus on viewModelScope under the default policy. loadStatus asks it for
     * another run while the service reports a transition in progress.
     */
    val statusRefresher = StatusRefresher(viewModelScope, { refreshStatus() }, StatusRefreshPolicy.DEFAULT)

    /**
     * Runs after uiState, the flags and both sessions exist. It launches the first refresh, then
     * resumes at most one interrupted operation, with rollback first, matching the restore
     * priority.
     */
    init {
        viewModelScope.launch { refreshStatus(); isLoaded = true }

        if (uiState.value.rollbackState is RollbackInProgress) {
            handleFullRollback(RestoredRollback.RESTORED)
        } else if (uiState.value.purgeState is PurgeInProgress) {
            handleModulePurge(RestoredPurge.RESTORED)
        }
    }

    /**
     * Called from startUpdateCheck while it holds busyFlag and operationFlag. Its finally block
     * calls finishUpdateCheck to release them.
     */
    suspend fun checkForUpdates(userInitiated: Boolean, dialogAtStart: DialogKind?) {
        val value = uiState.value
        val moduleVersion = value.moduleVersion
        val stagedState = value.stagedModuleState
        val moduleState = value.moduleState
        // The installed version is sent only when it is non-blank and the module is ready or
        // disabled, or a staged module is ready; otherwise null is passed.
        val installedVersion =
            if (!moduleVersion.isBlank() &&
                (setOf(ModuleState.READY, ModuleState.DISABLED).contains(moduleState) || stagedState == StagedModuleState.READY)
            ) {
                moduleVersion
            } else {
                null
            }
        // The module is included in the check only with root, no transition, nothing staged, and a
        // module state in the listed set.
        val includeModule =
            value.hasRoot &&
                value.transitionState == TransitionState.IDLE &&
                stagedState == StagedModuleState.NONE &&
                setOf(ModuleState.MISSING, ModuleState.READY, ModuleState.DISABLED, ModuleState.PARTIAL).contains(moduleState)
        val result = withContext(Dispatchers.IO) { updateRepository.checkForUpdate(includeModule, installedVersion) }
        // The result is applied only if no rollback, purge, restart or install began during the
        // network call and the pending dialog is still the one seen at the start, so a dialog
        // opened meanwhile is not overwritten.
        if (uiState.value.rollbackState !is RollbackInProgress &&
            uiState.value.purgeState !is PurgeInProgress &&
            !ServiceManager.restartInProgress.get() &&
            !InstallFlags.active.get() &&
            uiState.value.pendingDialog == dialogAtStart
        ) {
            when (result) {
                is UpdateAvailable -> {
                    val info = result.info
                    // An available update replaces any error, rollback or purge result both in the
                    // store and in state, since the store keeps a single dialog kind.
                    prefsEditor.put("UPDATE", "control_dialog_kind")
                    clearPrefError()
                    clearPrefRollback()
                    clearPrefPurge()
                    uiState.update {
                        it.copy(
                            status = DialogKind.UPDATE,
                            updateInfo = info,
                            errorInfo = null,
                            rollbackState = RollbackIdle,
                            purgeState = PurgeIdle,
                        )
                    }
                }
                is UpToDate -> {
                    // Only an open update dialog is closed. A check started by the user also
                    // reports up-to-date through the message field.
                    if (uiState.value.pendingDialog == DialogKind.UPDATE) {
                        clearDialog()
                    }
                    if (userInitiated) {
                        showError(ResourceErrorMessage(R.string.control_app_up_to_date))
                    }
                }
                is UpdateCheckFailed -> {
                    if (uiState.value.pendingDialog == DialogKind.UPDATE) {
                        clearDialog()
                    }
                    val message =
                        when (val error = result.error) {
                            // Each failure type maps to its own string; an HTTP failure passes its
                            // status code as a format argument.
                            NoInternetError -> ResourceErrorMessage(R.string.control_update_check_no_internet)
                            TimeoutError -> ResourceErrorMessage(R.string.control_update_check_timeout)
                            SecureConnectionError -> ResourceErrorMessage(R.string.control_update_check_secure_connection_failed)
                            is HttpError -> ResourceErrorMessage(R.string.control_update_check_http_failed, listOf(error.code))
                            MetadataTooLargeError -> ResourceErrorMessage(R.string.control_update_check_metadata_too_large)
                            EmptyResponseError -> ResourceErrorMessage(R.string.control_update_check_empty_response)
                            InvalidMetadataError -> ResourceErrorMessage(R.string.control_update_check_invalid_metadata)
                            GenericCheckError -> ResourceErrorMessage(R.string.control_update_check_failed)
                        }
                    showError(message)
                }
            }
        }
    }

    /**
     * Releases the claims taken by startUpdateCheck. Because it runs from a finally block, a
     * failed or cancelled check still frees both flags.
     */
    fun finishUpdateCheck() {
        uiState.update { it.copy(isChecking = false) }
        busyFlag.set(false)
        operationFlag.set(false)
    }

    /**
     * A null message leaves the previous statusMessage in place. The return value is only the
     * command's success flag.
     */
    fun applyCommandResult(result: ServiceCommandResult): Boolean {
        val message = ServiceResults.messageFor(result)
        if (message != null) {
            uiState.update { it.copy(statusMessage = message) }
        }
        return result.succeeded
    }

    /**
     * Loads on the IO dispatcher.
     */
    suspend fun loadSettings() = withContext(Dispatchers.IO) { settingsSource.load() }

    /**
     * Waits 1000 ms, then refreshes only after the initial load has finished. refreshStatus itself
     * still returns early while operationFlag is held.
     */
    suspend fun refreshAfterDelay() {
        delay(1000L)
        if (isLoaded) {
            refreshStatus()
        }
    }

    /**
     * Returns true when the caller must stop. Both a ready module and root are required; otherwise
     * the not-ready message is set.
     */
    fun rejectIfModuleNotReady(): Boolean {
        if (uiState.value.isModuleReady() && uiState.value.hasRoot) {
            return false
        }
        showError(ResourceErrorMessage(R.string.control_module_not_ready))
        return true
    }

    /**
     * Ignored while a rollback or purge runs, so their progress state is not replaced by an error
     * dialog.
     */
    fun showErrorDialog(kind: ErrorKind, message: ErrorMessage) {
        if (uiState.value.rollbackState is RollbackInProgress || uiState.value.purgeState is PurgeInProgress) {
            return
        }
        var normalized = message
        // Messages are reduced to what init can restore. Text is sanitized and becomes the
        // unknown-error string when blank. A resource message outside ERROR_MESSAGE_IDS, or one
        // carrying any format arguments, is also replaced, because init rebuilds a resource
        // message from its id alone.
        when (message) {
            is TextErrorMessage -> {
                var text: String? = ControlStateMappers.sanitizeDetail(message.text)
                if (text.isNullOrBlank()) {
                    text = null
                }
                normalized =
                    if (text != null) {
                        TextErrorMessage(text)
                    } else {
                        ResourceErrorMessage(R.string.control_unknown_error)
                    }
            }
            is ResourceErrorMessage -> {
                if (!ControlStateMappers.ERROR_MESSAGE_IDS.contains(message.resId) || !message.args.isEmpty()) {
                    normalized = ResourceErrorMessage(R.string.control_unknown_error)
                }
            }
        }
        // The kind's position selects the last result. The first kind leaves it unchanged, the
        // next three record SERVICE_FAILED, the fifth records UPDATE_FAILED, and any further kind
        // throws.
        when (kind.ordinal) {
            0 -> {}
            1, 2, 3 -> updateLastResult(LastResult.SERVICE_FAILED)
            4 -> updateLastResult(LastResult.UPDATE_FAILED)
            else -> throw NoWhenBranchMatchedException()
        }
        // The error dialog replaces any stored rollback or purge result, so only one dialog kind
        // stays persisted.
        prefsEditor.put("ERROR", "control_dialog_kind")
        prefsEditor.put(kind.name, "control_error_kind")
        clearPrefRollback()
        clearPrefPurge()
        ControlStateMappers.storeErrorDetail(prefsEditor, normalized)
        val shownMessage = normalized
        uiState.update {
            it.copy(
                status = DialogKind.ERROR,
                updateInfo = null,
                errorInfo = ErrorInfo(kind, shownMessage),
                rollbackState = RollbackIdle,
                purgeState = PurgeIdle,
            )
        }
    }

    /**
     * Records a finished rollback as a result dialog in both the store and state, resets purge to
     * idle, and sets the last result from isRolledBack.
     */
    fun onFullRollbackFinished(report: RollbackReport) {
        val step = report.step
        var error = report.error
        val outcome = report.outcome
        if (error == null || error.isBlank()) {
            error = null
        }
        var stepError = step?.error
        if (stepError == null || stepError.isBlank()) {
            stepError = null
        }
        var outputText = report.output?.text()
        if (outputText == null || outputText.isBlank()) {
            outputText = null
        }
        var statusError = report.serviceStatus?.lastError
        if (statusError == null || statusError.isBlank()) {
            statusError = null
        }
        // Blank parts were turned into null above and are dropped here. The rest are joined with
        // newlines in a fixed order (report error, step error, output, service error) and then
        // sanitized. For example, error "x", a blank step error and output "y" give "x\ny".
        val diagnostic = ControlStateMappers.sanitizeDetail(listOfNotNull(error, stepError, outputText, statusError).joinToString("\n"))
        val rolledBack = report.isRolledBack()
        val lastResult = if (rolledBack) LastResult.ROLLBACK_COMPLETED else LastResult.ROLLBACK_FAILED
        val session = rollbackSession
        val sessionPrefs = session.prefsEditor
        // The result and dialog keys are written before the guard is released and the in-progress
        // flag removed. A restart in between still restores the result, because init checks for a
        // result dialog before it looks at the in-progress flag.
        sessionPrefs.put(outcome.name, "control_full_rollback_outcome")
        sessionPrefs.put(report.isRolledBack(), "control_full_rollback_rolled_back")
        sessionPrefs.put(step != null && step.rebootRequired, "control_full_rollback_reboot_required")
        sessionPrefs.put(diagnostic, "control_full_rollback_diagnostic")
        sessionPrefs.put(lastResult.name, "control_last_result")
        sessionPrefs.remove("control_error_kind")
        sessionPrefs.remove("control_error_detail_resource")
        sessionPrefs.remove("control_error_detail_dynamic")
        sessionPrefs.put("FULL_ROLLBACK_RESULT", "control_dialog_kind")
        session.guard.release()
        sessionPrefs.remove("control_full_rollback_in_progress")
        uiState.update {
            it.copy(
                status = DialogKind.FULL_ROLLBACK_RESULT,
                updateInfo = null,
                errorInfo = null,
                rollbackState = RollbackResult(outcome, rolledBack, step != null && step.rebootRequired, diagnostic),
                purgeState = PurgeIdle,
                lastResult = lastResult,
            )
        }
    }

    /**
     * Success requires both a successful report and a stopped target. A success clears every purge
     * key, the dialog and the last result from the store while still showing the result in state,
     * so it is not restored after a restart. A failure is persisted the same way as a rollback
     * result.
     */
    fun onModulePurgeFinished(report: PurgeReport, moduleVersion: String) {
        val targetStopped = report.targetStopped
        val step = report.step
        var error = report.error
        var versionCode: Long? = null
        if (error == null || error.isBlank()) {
            error = null
        }
        var stepError = step?.error
        if (stepError == null || stepError.isBlank()) {
            stepError = null
        }
        var cleanupError = report.cleanup?.error
        if (cleanupError == null || cleanupError.isBlank()) {
            cleanupError = null
        }
        var outputText = report.output?.text()
        if (outputText == null || outputText.isBlank()) {
            outputText = null
        }
        // Built like the rollback diagnostic, with the cleanup error in place of the service
        // error: blanks are dropped, the rest joined with newlines and sanitized.
        val diagnostic = ControlStateMappers.sanitizeDetail(listOfNotNull(error, stepError, cleanupError, outputText).joinToString("\n"))
        val succeeded = report.isSuccessful() && targetStopped
        val outcome = report.outcome
        val stopped = report.isSuccessful() && targetStopped
        val rebootRequired = step != null && step.rebootRequired
        // A version with a '-' suffix only counts when the suffix matches the expected pattern
        val dash = moduleVersion.indexOf('-')
        // For example, "2010006" is parsed whole, while "2010006-abc" has its prefix parsed only
        // when "abc" matches suffixPattern. Otherwise versionCode stays null.
        if (dash < 0) {
            versionCode = ModuleVersions.parseCode(moduleVersion)
        } else if (ModuleVersions.suffixPattern.matches(moduleVersion.substring(dash + 1))) {
            versionCode = ModuleVersions.parseCode(moduleVersion.substring(0, dash))
        }
        // The fence needs a parsed code of at least 2010006, so a version that cannot be parsed
        // gives false.
        val removalFence = versionCode != null && versionCode >= 2010006L
        val result = PurgeResult(outcome, stopped, rebootRequired, diagnostic, removalFence)
        val lastResult = if (succeeded) LastResult.PURGE_COMPLETED else LastResult.PURGE_FAILED
        val session = purgeSession
        if (succeeded) {
            val sessionPrefs = session.prefsEditor
            sessionPrefs.remove("control_dialog_kind")
            sessionPrefs.remove("control_module_purge_in_progress")
            sessionPrefs.remove("control_module_purge_outcome")
            sessionPrefs.remove("control_module_purge_reboot_required")
            sessionPrefs.remove("control_module_purge_removal_fence")
            sessionPrefs.remove("control_module_purge_diagnostic")
            sessionPrefs.remove("control_last_result")
        } else {
            val sessionPrefs = session.prefsEditor
            sessionPrefs.put(report.outcome.name, "control_module_purge_outcome")
            sessionPrefs.put(step != null && step.rebootRequired, "control_module_purge_reboot_required")
            sessionPrefs.put(removalFence, "control_module_purge_removal_fence")
            sessionPrefs.put(diagnostic, "control_module_purge_diagnostic")
            sessionPrefs.put(lastResult.name, "control_last_result")
            sessionPrefs.remove("control_error_kind")
            sessionPrefs.remove("control_error_detail_resource")
            sessionPrefs.remove("control_error_detail_dynamic")
            sessionPrefs.put("MODULE_PURGE_RESULT", "control_dialog_kind")
            sessionPrefs.remove("control_module_purge_in_progress")
        }
        // The guard is released on both paths, after the store reflects the outcome.
        session.guard.release()
        uiState.update {
            it.copy(
                status = DialogKind.MODULE_PURGE_RESULT,
                updateInfo = null,
                errorInfo = null,
                rollbackState = RollbackIdle,
                purgeState = result,
                lastResult = lastResult,
            )
        }
    }

    /**
     * Removes both detail forms, so a later restore cannot pick up a stale one.
     */
    private fun clearPrefError() {
        prefsEditor.remove("control_error_kind")
        prefsEditor.remove("control_error_detail_resource")
        prefsEditor.remove("control_error_detail_dynamic")
    }

    /**
     * Leaves control_module_purge_in_progress alone; callers that need it gone remove it
     * separately.
     */
    private fun clearPrefPurge() {
        prefsEditor.remove("control_module_purge_outcome")
        prefsEditor.remove("control_module_purge_reboot_required")
        prefsEditor.remove("control_module_purge_removal_fence")
        prefsEditor.remove("control_module_purge_diagnostic")
    }

    /**
     * Leaves control_full_rollback_in_progress alone, as clearDialog removes it on its own.
     */
    private fun clearPrefRollback() {
        prefsEditor.remove("control_full_rollback_outcome")
        prefsEditor.remove("control_full_rollback_rolled_back")
        prefsEditor.remove("control_full_rollback_reboot_required")
        prefsEditor.remove("control_full_rollback_diagnostic")
    }

    /**
     * Refuses while a rollback, purge, app update or service operation runs, so their dialogs and
     * in-progress flags survive. Otherwise it wipes every dialog-related key, both in-progress
     * flags included, and resets the state.
     */
    fun clearDialog() {
        val currentState = uiState.value
        if (currentState.rollbackState is RollbackInProgress || currentState.purgeState is PurgeInProgress || currentState.isUpdating || ServiceManager.operationInProgress.get()) {
            return
        }
        prefsEditor.remove("control_dialog_kind")
        clearPrefError()
        clearPrefRollback()
        clearPrefPurge()
        prefsEditor.remove("control_full_rollback_in_progress")
        prefsEditor.remove("control_module_purge_in_progress")
        uiState.update {
            it.copy(
                status = null,
                updateInfo = null,
                errorInfo = null,
                rollbackState = RollbackIdle,
                purgeState = PurgeIdle,
            )
        }
    }

    /**
     * Claims operationFlag only for the command itself. The flag is released before the delayed
     * refresh because refreshStatus skips loading while it is set. released records that early
     * release, so the finally block does not clear the flag again and free a claim another
     * operation took during the one-second wait.
     */
    fun runServiceAction(labelRes: Int, action: ServiceAction) {
        if (!operationFlag.compareAndSet(false, true)) {
            showError(ResourceErrorMessage(R.string.control_wait_operation_finish))
            return
        }
        rollingFlag.set(true)
        uiState.update { it.copy(isSavingSettings = true) }
        viewModelScope.launch {
            var released = false
            try {
                if (!applyCommandResult(action.execute())) {
                    // A failed command sets the caller's label as the message.
                    showError(ResourceErrorMessage(labelRes))
                }
                operationFlag.set(false)
                released = true
                refreshAfterDelay()
            } finally {
                uiState.update { it.copy(isSavingSettings = false) }
                rollingFlag.set(false)
                if (!released) operationFlag.set(false)
            }
        }
    }

    /**
     * Claims operationFlag, then busyFlag. If busyFlag is already held, the first claim is undone
     * and the call returns silently. A check the user did not start also stays silent when another
     * operation holds operationFlag.
     */
    fun startUpdateCheck(userInitiated: Boolean, dialogAtStart: DialogKind?) {
        if (!operationFlag.compareAndSet(false, true)) {
            if (userInitiated) {
                showError(ResourceErrorMessage(R.string.control_wait_operation_finish))
            }
            return
        }
        if (!busyFlag.compareAndSet(false, true)) {
            operationFlag.set(false)
            return
        }
        uiState.update { it.copy(isChecking = true) }
        viewModelScope.launch {
            try {
                checkForUpdates(userInitiated, dialogAtStart)
            } finally {
                finishUpdateCheck()
            }
        }
    }

    /**
     * Sets only the message field. Unlike showErrorDialog, it persists nothing and leaves dialogs
     * untouched.
     */
    fun showError(message: ResourceErrorMessage) {
        uiState.update {
            it.copy(message = message)
        }
    }

    /**
     * Persisted right away so init can restore it on the next launch.
     */
    fun updateLastResult(result: LastResult) {
        prefsEditor.put(result.name, "control_last_result")
        uiState.update {
            it.copy(lastResult = result)
        }
    }

    /**
     * Returns null without loading while any operation holds operationFlag. Cancellation is
     * rethrown so the coroutine stops. Any other failure marks the service not running,
     * unavailable and disabled, unless status refresh is blocked, and also returns null.
     */
    suspend fun refreshStatus(): TransitionState? {
        if (operationFlag.get()) {
            return null
        }
        try {
            return loadStatus(null).transition
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update {
                if (!it.statusRefreshBlocked) {
                    it.copy(
                        isRunning = false,
                        availability = ControlAvailability.UNAVAILABLE,
                        isServiceEnabled = false,
                    )
                } else {
                    it
                }
            }
            return null
        }
    }

    /**
     * Each call takes a new generation token, and a result is published only if no later call has
     * started, so a slow older load cannot overwrite a newer one. Publishing goes through
     * updateUnlessReleasePending with a reducer built from the snapshot taken at the start. A
     * caller-supplied status skips the fetch.
     */
    suspend fun loadStatus(knownStatus: ServiceStatus?): StatusResult {
        if (uiState.value.statusRefreshBlocked) {
            return StatusResult(false, false, TransitionState.IDLE)
        }
        val token = lastTick.incrementAndGet()
        val value = uiState.value
        val moduleState = value.moduleState
        val stagedState = value.stagedModuleState
        val snapshot = ModuleSnapshot(moduleState, stagedState, value.moduleMetadata, value.moduleVersion)
        // Module state is checked before staged state. A ready or disabled module is queried even
        // when something is staged. A ready staged module, or a module pending removal, needs a
        // reboot. Broken staged or installed states count as not ready, and anything else is
        // unknown.
        val gate =
            if (setOf(ModuleState.READY, ModuleState.DISABLED).contains(moduleState)) {
                ModuleGate.QUERY_ACTIVE
            } else if (stagedState == StagedModuleState.READY) {
                ModuleGate.REBOOT_REQUIRED
            } else if (moduleState == ModuleState.MISSING && stagedState == StagedModuleState.NONE) {
                ModuleGate.NOT_INSTALLED
            } else if (moduleState == ModuleState.REMOVAL_PENDING) {
                ModuleGate.REBOOT_REQUIRED
            } else if (
                setOf(StagedModuleState.PARTIAL, StagedModuleState.UNSUPPORTED_ABI, StagedModuleState.UNREADABLE).contains(stagedState) ||
                setOf(ModuleState.PARTIAL, ModuleState.UNSUPPORTED_ABI, ModuleState.UNREADABLE).contains(moduleState)
            ) {
                ModuleGate.NOT_READY
            } else {
                ModuleGate.UNKNOWN
            }
        // Only the first gate lets the service be queried; the others map to a fixed availability
        val gateAvailability =
            when (gate.ordinal) {
                // The mapping follows the declaration order of ModuleGate, so reordering that enum
                // changes the availability chosen.
                0 -> null
                1 -> ControlAvailability.NOT_INSTALLED
                2 -> ControlAvailability.REBOOT_REQUIRED
                3 -> ControlAvailability.MODULE_NOT_READY
                4 -> ControlAvailability.UNAVAILABLE
                else -> throw NoWhenBranchMatchedException()
            }
        // A gate that blocks querying publishes its fixed availability, if this load is still the
        // newest, and returns not running, no autostart and idle without contacting the service.
        if (gateAvailability != null) {
            if (token == lastTick.get()) {
                uiState.update { ControlStateMappers.updateUnlessReleasePending(it, ModuleGateReducer(gateAvailability, this, value, snapshot, 2)) }
            }
            return StatusResult(false, false, TransitionState.IDLE)
        }
        val status = knownStatus ?: ServiceManager.fetchStatus()
        val serviceState = status.state
        val isEnabled = status.isEnabled
        // Service states grouped by ordinal into idle, in-progress and blocked transitions
        val transition =
            when (serviceState.ordinal) {
                // This also depends on declaration order: the first, second and seventh service
                // states count as idle.
                0, 1, 6 -> TransitionState.IDLE
                2, 3 -> TransitionState.IN_PROGRESS
                4, 5 -> TransitionState.BLOCKED
                else -> throw NoWhenBranchMatchedException()
            }
        // During a transition, the current state's running and autostart values are returned
        // unchanged. A follow-up refresh is requested only by the newest load, after the initial
        // load, and only when the transition is in progress rather than blocked.
        if (transition != TransitionState.IDLE) {
            val current = uiState.value
            val isLatest = token == lastTick.get()
            val message = ResourceErrorMessage(blockedTransitionMessage(runtimeEnvironment.current()))
            if (isLatest) {
                uiState.update { ControlStateMappers.updateUnlessReleasePending(it, TransitionReducer(status, current, snapshot, message, transition, 2)) }
            }
            if (isLatest && isLoaded && transition == TransitionState.IN_PROGRESS) {
                statusRefresher.requestRefresh()
            }
            return StatusResult(current.isRunning, current.autostartEnabled, transition)
        }
        val runtimeInfo = runtimeEnvironment.current()
        val running = status.isRunning()
        val statusCode = status.statusCode
        val autostart = uiState.value.autostart
        // The pid is kept only when the service is enabled, the process is alive, and the pid is a
        // positive decimal without a leading zero. "0", "0123" or "12a" all become null.
        var pid: String?
        if (isEnabled && status.isProcessAlive) {
            pid = status.pid
            val pattern = Pattern.compile("[1-9][0-9]*")
            if (!pattern.matcher(pid).matches()) {
                pid = null
            }
        } else {
            pid = null
        }
        val pidText = pid ?: ""
        // Memory is resolved only for a valid pid. A blank resident value gives an empty size
        // while the summary is still used, and resident "2048" gives "2048 KB".
        val details =
            if (!isEnabled || pidText.isEmpty()) {
                ProcessDetails()
            } else {
                val memory = sizeResolver.resolve(pidText)
                var resident: String? = memory.residentKb
                if (resident.isNullOrBlank()) {
                    resident = null
                }
                val size = resident?.plus(" KB")
                ProcessDetails(pidText, size ?: "", memory.summary)
            }
        val startTicks = status.startTime
        // Start ticks count only when they are all digits. A digit string too long for a Long
        // gives null.
        val startValue: Long? =
            if (status.isEnabled && status.isProcessAlive && NumericStrings.isDigits(startTicks)) {
                startTicks.toLongOrNull()
            } else {
                null
            }
        val processStart =
            if (startValue != null) {
                // Ticks are scaled by 1000 and divided by the ticks per second. For example, 250
                // ticks at 100 per second give 2500.
                ProcessStartTime(startValue * 1000L / ClockTicks.perSecond)
            } else {
                null
            }
        val availability = ControlStateMappers.statusOf(status, status.isDegraded)
        // autostart was read before publishing, so the returned value reflects the state at the
        // start of this load.
        if (token == lastTick.get()) {
            uiState.update {
                ControlStateMappers.updateUnlessReleasePending(
                    it,
                    StatusReducer(runtimeInfo, status, snapshot, it, transition, running, availability, processStart, statusCode, details, autostart),
                )
            }
        }
        return StatusResult(running, autostart, transition)
    }

    /**
     * A pending dialog alone returns true, without setting the wait message. Otherwise every
     * listed UI, local and service-wide flag must be clear; if any is set, the wait message is
     * shown and true returned.
     */
    fun isBusy(): Boolean {
        val state = uiState.value
        if (state.pendingDialog != null) return true
        if (!state.isChecking &&
            !state.isToggling &&
            !state.isUpdating &&
            !state.isSavingSettings &&
            state.rollbackState !is RollbackInProgress &&
            state.purgeState !is PurgeInProgress &&
            !purgingFlag.get() &&
            !rollingFlag.get() &&
            !busyFlag.get() &&
            !operationFlag.get() &&
            !ServiceManager.operationInProgress.get() &&
            !ServiceManager.restartInProgress.get() &&
            !InstallFlags.active.get()
        ) {
            return false
        }
        showError(ResourceErrorMessage(R.string.control_wait_operation_finish))
        return true
    }

    /**
     * The first event starts a rollback from the confirm dialog, and only when the state allows
     * one. The second event resumes at launch and requires both RollbackInProgress and the
     * persisted in-progress flag. The session mutex lets only one start through. The in-progress
     * flag is written and older dialog, error and result keys are cleared before launching, so a
     * restart mid-run resumes. If launching throws, the mutex is reset.
     */
    fun handleFullRollback(event: RestoredRollback) {
        val value = uiState.value
        val startRollback: () -> Unit = {
            viewModelScope.launch {
                ControlViewModelAction(this@ControlViewModel, 15).invoke()
            }
        }
        val session = rollbackSession
        val mutex = session.mutex
        val sessionPrefs = session.prefsEditor
        val rollbackState = value.rollbackState
        when (event.ordinal) {
            0 -> if (rollbackState !is RollbackConfirm || !value.canStartFullRollback()) return
            1 -> {
                if (rollbackState !is RollbackInProgress) return
                if (sessionPrefs.readTyped<Boolean>("control_full_rollback_in_progress") != true) return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (mutex.compareAndSet(false, true)) {
            sessionPrefs.put(true, "control_full_rollback_in_progress")
            sessionPrefs.remove("control_dialog_kind")
            sessionPrefs.remove("control_error_kind")
            sessionPrefs.remove("control_error_detail_resource")
            sessionPrefs.remove("control_error_detail_dynamic")
            sessionPrefs.remove("control_full_rollback_outcome")
            sessionPrefs.remove("control_full_rollback_rolled_back")
            sessionPrefs.remove("control_full_rollback_reboot_required")
            sessionPrefs.remove("control_full_rollback_diagnostic")
            try {
                startRollback()
            } catch (e: Throwable) {
                mutex.set(false)
                throw e
            }
        }
    }

    /**
     * Mirrors handleFullRollback for the purge: a confirm-dialog start or a launch-time resume,
     * one start per session mutex, and the in-progress flag persisted before the action is
     * launched.
     */
    fun handleModulePurge(event: RestoredPurge) {
        val value = uiState.value
        val startPurge: () -> Unit = {
            viewModelScope.launch {
                ControlViewModelAction(this@ControlViewModel, 16).invoke()
            }
        }
        val session = purgeSession
        val mutex = session.mutex
        val sessionPrefs = session.prefsEditor
        val purgeState = value.purgeState
        when (event.ordinal) {
            0 -> if (purgeState !is PurgeConfirm || !value.canStartModulePurge()) return
            1 -> {
                if (purgeState !is PurgeInProgress) return
                if (sessionPrefs.readTyped<Boolean>("control_module_purge_in_progress") != true) return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (mutex.compareAndSet(false, true)) {
            sessionPrefs.put(true, "control_module_purge_in_progress")
            sessionPrefs.remove("control_dialog_kind")
            sessionPrefs.remove("control_error_kind")
            sessionPrefs.remove("control_error_detail_resource")
            sessionPrefs.remove("control_error_detail_dynamic")
            sessionPrefs.remove("control_module_purge_outcome")
            sessionPrefs.remove("control_module_purge_reboot_required")
            sessionPrefs.remove("control_module_purge_removal_fence")
            sessionPrefs.remove("control_module_purge_diagnostic")
            try {
                startPurge()
            } catch (e: Throwable) {
                mutex.set(false)
                throw e
            }
        }
    }
}

// Reads a stored value; a value that cannot be read or has another type is dropped
private inline fun <reified T> PrefsEditor.readTyped(key: String): T? {
    // A failing get is treated as null. A stored value of another type, or null, is removed only
    // when the key exists, so an absent key causes no write.
    val value = runCatching { get(key) }.getOrNull()
    if (value !is T) {
        if (contains(key)) {
            remove(key)
        }
        return null
    }
    return value
}

// Reads a stored enum name; an unknown name is dropped
private inline fun <reified E : Enum<E>> PrefsEditor.readEnum(key: String): E? {
    // A non-string value was already removed by readTyped, and an unmatched name is removed here,
    // so both cases return null and clean the store. Names are compared case-sensitively.
    val name = readTyped<String>(key) ?: return null
    val match = enumValues<E>().firstOrNull { it.name == name }
    if (match == null) {
        remove(key)
    }
    return match
}
