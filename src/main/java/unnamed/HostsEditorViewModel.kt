package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The raw hosts editor: the module's hosts file read into a draft (HostsEditorContinuation
 * variant 0), edited, saved as root (variant 1), reloaded, discarded or reset to the default file.
 * The file's text (baseline) and the draft are kept under "hosts_editor_baseline" and
 * "hosts_editor_draft", so an unsaved draft outlives the screen. One operation runs at a time.
 */
class HostsEditorViewModel(
    @JvmField val hostsManager: HostsManager,
    private val savedState: PrefsEditor,
) : BaseViewModel() {

    /**
     * Null until a read or reset succeeds; while null, discardChanges does nothing and a reset
     * reports a changed source.
     */
    @JvmField var baseline: String? = savedState.get(BASELINE_KEY) as? String

    @JvmField val uiState: MutableStateFlow<HostsEditorUiState>

    private var job: Job? = null

    init {
        // A kept draft counts as dirty only when it differs from the kept baseline. isEditorReady
        // stays false, so no edit is taken before load.
        val draft = savedState.get(DRAFT_KEY) as? String
        uiState = MutableStateFlow(
            HostsEditorUiState(
                draftText = draft ?: "",
                isDraftDirty = draft != null && draft != baseline,
            ),
        )
    }

    /** Keeps value under key in the saved state (null removes it). */
    fun save(key: String, value: Any?) {
        // put takes the value first, then the key.
        savedState.put(value, key)
    }

    /** Reports an outcome once: the message to show and whether it succeeded. */
    fun status(event: HostsEditorEvent) {
        // lastResult and message change together; the message stays until consumeMessage clears
        // it.
        uiState.update { it.copy(lastResult = event.success, message = ResourceErrorMessage(event.messageRes)) }
    }

    /** The screen showed the message. */
    fun consumeMessage() {
        uiState.update { it.copy(message = null) }
    }

    /** Reads the file on the first showing; a draft kept from before stays the draft. */
    fun load() {
        // Once read, later showings keep the current draft instead of reading again.
        if (uiState.value.isEditorReady) return
        read(savedState.get(DRAFT_KEY) as? String)
    }

    /** Drops the draft and reads the file again. */
    fun reload() {
        // Removed first, so a later load also takes the file's text.
        save(DRAFT_KEY, null)
        read(null)
    }

    private fun read(draft: String?) {
        start(HostsOperation.LOADING) { HostsEditorContinuation(draft, this, it) }
    }

    /** Writes the draft over the file as root. */
    fun save() {
        val current = uiState.value
        // Nothing is written before the file was read or while another operation runs.
        if (!current.isEditable()) return
        // The draft is taken now; keystrokes during the save are refused, since isEditable is
        // false while busy.
        start(HostsOperation.SAVING) { HostsEditorContinuation(this, current.draftText, it) }
    }

    /** Puts the draft back to the file's text. */
    fun discardChanges() {
        // With no baseline read there is nothing to go back to.
        val text = baseline ?: return
        save(DRAFT_KEY, text)
        uiState.update { it.copy(draftText = text, isDraftDirty = false) }
    }

    /** A keystroke: the new draft, unless it is too large for a hosts file. */
    fun updateText(text: String) {
        if (!uiState.value.isEditable()) return
        // Counted in UTF-8 bytes, as the file stores it: 524288 ASCII characters pass, 262145
        // two-byte characters (524290 bytes) fail. The draft then stays as it was.
        if (text.toByteArray(Charsets.UTF_8).size > HostsManager.MAX_BYTES) {
            status(HostsEditorEvent.TOO_LARGE)
            return
        }
        // Kept before the state changes, so the draft outlives the screen; typing back the file's
        // exact text clears the dirty flag.
        save(DRAFT_KEY, text)
        uiState.update { it.copy(draftText = text, isDraftDirty = text != baseline) }
    }

    /**
     * Writes the default hosts file over the module's one as root through PrivilegedExecutor (while it still holds the
     * baseline); the draft, changed or not, becomes the default text. hadUnsavedChanges only
     * tells the screen's dialog which warning it showed.
     */
    fun reset(hadUnsavedChanges: Boolean) {
        // Same guard as start, written out because reset does not go through start.
        if (!uiState.value.isEditorReady || uiState.value.operationStatus != null) return
        // Marked before the launch, so a second confirm sees the editor busy.
        uiState.update { it.copy(operationStatus = HostsOperation.RESETTING) }
        job = viewModelScope.launch {
            val outcome = try {
                val task: suspend () -> Any? = { resetFile() }
                // resetFile runs through PrivilegedExecutor, which may finish at once or resume
                // this coroutine later; its result is taken as a HostsSaveResult.
                suspendCoroutineUninterceptedOrReturn<Any?> { PrivilegedExecutor.execute(task as Function1<*, *>, it) } as HostsSaveResult
            } catch (e: AccessBlockedException) {
                // Blocked leaves the editor ready and the draft untouched.
                HostsSaveBlocked
            } catch (e: CancellationException) {
                // Cancellation passes through so the job can stop; any other exception counts as a
                // failed reset.
                throw e
            } catch (e: Exception) {
                HostsSaveFailed
            }
            if (outcome is HostsSaved) {
                // Only a written file becomes the new baseline and draft, kept so a recreated
                // screen matches the file.
                baseline = outcome.text
                save(BASELINE_KEY, outcome.text)
                save(DRAFT_KEY, outcome.text)
            }
            // Every failure but blocked clears isEditorReady, so editing and saving wait until
            // load reads the file again.
            uiState.update {
                when (outcome) {
                    is HostsSaved -> it.copy(draftText = outcome.text, operationStatus = null, isEditorReady = true, isDraftDirty = false)
                    HostsSaveBlocked -> it.copy(operationStatus = null)
                    else -> it.copy(operationStatus = null, isEditorReady = false)
                }
            }
            status(
                when (outcome) {
                    is HostsSaved -> HostsEditorEvent.RESET_SAVED
                    HostsSaveBlocked -> HostsEditorEvent.RESET_BLOCKED
                    HostsSourceChanged -> HostsEditorEvent.SOURCE_CHANGED
                    HostsRollbackFailed -> HostsEditorEvent.ROLLBACK_FAILED
                    HostsSaveFailed -> HostsEditorEvent.RESET_FAILED
                },
            )
        }
    }

    private fun resetFile(): HostsSaveResult {
        val file = hostsManager.resolveTarget()
        val old = baseline
        // The file is checked before the baseline, so a missing module reads as a failure, not a
        // changed source.
        if (file == HostsTargetUnavailable) return HostsSaveFailed
        if (old == null) return HostsSourceChanged
        // The baseline is the expected text: if the file changed since it was read, nothing is
        // written.
        return when (hostsManager.writeHosts(file, old, HostsManager.DEFAULT_HOSTS)) {
            // Read back so the baseline is the exact stored text; if that read fails, the default
            // text stands in.
            HostsWriteSuccess -> HostsSaved(hostsManager.readHosts(file) ?: HostsManager.DEFAULT_HOSTS)
            HostsWriteDenied -> HostsSourceChanged
            // A failed write puts the backup back; rollback failure is reported only when that
            // also fails.
            HostsWriteFailed -> if (hostsManager.restore(file)) HostsSaveFailed else HostsRollbackFailed
        }
    }

    /** Marks the operation and runs one editor continuation on the view model's scope. */
    private fun start(operation: HostsOperation, frame: (kotlin.coroutines.Continuation<Any?>) -> HostsEditorContinuation) {
        // One operation at a time: a call while busy is ignored.
        if (uiState.value.operationStatus != null) return
        uiState.update { it.copy(operationStatus = operation) }
        job = viewModelScope.launch {
            try {
                // invokeSuspend either finishes at once or suspends, resuming this coroutine when
                // the continuation completes.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> frame(continuation).invokeSuspend(Unit) }
            } finally {
                // Clears only its own operation, on success, failure or cancellation, so a flag
                // another operation set meanwhile stays.
                uiState.update { if (it.operationStatus == operation) it.copy(operationStatus = null) else it }
            }
        }
    }

    override fun onCleared() {
        // Stops the running operation when the view model goes away.
        job?.cancel()
    }

    private companion object {
        const val BASELINE_KEY = "hosts_editor_baseline"
        const val DRAFT_KEY = "hosts_editor_draft"
    }
}
