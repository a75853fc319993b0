package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The hostlist content screen's view model (route `hostlist_content/<id>`): reads the list's
 * entries as root page by page (HostlistEditorLoader modes 0 and 1), opens its text in the editor
 * (mode 2, the draft kept in saved state so a recreated screen gets it back), and saves the draft
 * through HostlistEditSuspend's save step: an owner check (the file must still hold the text the
 * editor opened: ownerToken is that text's token), a read-back and a rollback when it differs.
 */
class HostlistEditor(context: Context, extras: CreationExtrasData) : HostlistEditorModel() {
    /** The list's file name under lists/, from the route argument. */
    @JvmField val hostlistId: String = URLDecoder.decode(extras.get("id") ?: "", "UTF-8")
    /**
     * The path is set before the name check below; with an invalid id neither reload nor
     * openEditor is started, so nothing reads it.
     */
    init {
        filePath = ModulePaths.DATA_DIR + "/lists/" + hostlistId
    }
    /** This list's saved editor state (each list keeps its own draft). */
    @JvmField val savedState = PrefsEditor(context.getSharedPreferences(
        "hostlist_content_" + URLEncoder.encode(hostlistId, "UTF-8"), Context.MODE_PRIVATE))
    @JvmField val _uiState = MutableStateFlow(HostlistContentState(selectedHostlist = hostlistId))
    /**
     * Bumped by reload and openEditor; a loader started with an older value drops its result.
     */
    @JvmField var loadGeneration = 0L
    @JvmField var loadJob: Job? = null
    @JvmField var loadedHostCount = 0
    @JvmField var isLoadingHostlists = false
    /** The text the editor opened; its token is the owner token the save checks. */
    var baselineContent: String? = null
        set(value) {
            field = value
            // The token always follows the text, and setting null clears it, so a save can only
            // check against the text the editor opened.
            ownerToken = value?.let { FileOps.token(it) }
        }

    init {
        if (!PresetNames.isValid(hostlistId, null)) {
            _uiState.update { it.copy(status = ContentStatus.ERROR, error = ContentError.INVALID_HOSTLIST) }
        } else {
            reload()
            // A screen recreated while editing reopens the editor on its saved draft; without a
            // draft, the editor opens on the file's text.
            if (savedState.get(KEY_EDITING) == true) {
                openEditor(savedState.get(KEY_DRAFT) as? String)
            }
        }
    }

    /** Reads the first page again (a new generation drops any older load's results). */
    fun reload() {
        // Bump before cancelling, so a cancelled loader that still finishes sees a newer
        // generation.
        val version = ++loadGeneration
        loadJob?.cancel()
        // Entries are cleared so paging restarts at offset 0.
        _uiState.update { it.copy(status = ContentStatus.LOADING, error = null, entries = emptyList(), nextPage = null) }
        loadJob = viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, hostlistId, 0).invoke() }
    }

    /** Reads the next page, when there is one and no page load runs. */
    fun loadMore() {
        // No page while editing, at the end of the list, or while another page is loading.
        if (isLoadingHostlists || _uiState.value.nextPage == null || _uiState.value.isEditing) return
        isLoadingHostlists = true
        // The generation is not bumped: a reload started meanwhile makes this page stale.
        val version = loadGeneration
        viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, hostlistId, 1).invoke() }
    }

    /** Opens the editor on the file's text, with draft as the text being edited when given. */
    fun openEditor(draft: String?) {
        // Opening the editor supersedes any page load, so a late page cannot overwrite the editor
        // state.
        val version = ++loadGeneration
        loadJob?.cancel()
        loadJob = viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, draft, 2).invoke() }
    }

    override fun updateDraft(text: String) {
        saveState(KEY_DRAFT, text)
        // Compared with the opened text, so typing the original text back clears hasChanges; the
        // draft is saved unnormalized.
        _uiState.update { it.copy(editorContent = text, hasChanges = text != baselineContent) }
    }

    /** Leaves the editor without saving; the saved draft is dropped. */
    fun discard() {
        savedState.remove(KEY_EDITING)
        savedState.remove(KEY_DRAFT)
        savedState.remove(KEY_BASELINE)
        _uiState.update { it.copy(isEditing = false, editorContent = "", hasChanges = false) }
    }

    /** Saves the draft (see the class comment); the outcome comes back as the state's event. */
    fun save() {
        val state = _uiState.value
        // Ignored when nothing is open, the editor is closed, or a save is already running.
        if (baselineContent == null || !state.isEditing || state.isSaving) return
        // The normalized text is what gets checked and written, e.g. "a.com\r\n\r\n" becomes
        // "a.com\n".
        val text = normalizeHostlist(state.editorContent)
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val outcome = when {
                // The size and content checks run first and fail without touching the file.
                !ContentLimits.fits(hostlistId, text) -> EditorStatus.TOO_LARGE
                !isValidHostlist(text) -> EditorStatus.INVALID_CONTENT
                else -> try {
                    when (val event = withContext(Dispatchers.IO) { saveStep(text) }) {
                        is SavedEvent -> EditorStatus.SAVED
                        SourceChangedEvent.INSTANCE -> EditorStatus.SOURCE_CHANGED
                        RollbackFailedEvent.INSTANCE -> EditorStatus.ROLLBACK_FAILED
                        else -> EditorStatus.SAVE_FAILED
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    EditorStatus.SAVE_FAILED
                }
            }
            // isSaving is cleared before the event, so a failed save can be retried at once.
            _uiState.update { it.copy(isSaving = false) }
            sendEvent(outcome)
            // Only a successful save closes the editor and re-reads; on any other outcome the
            // draft stays open.
            if (outcome == EditorStatus.SAVED) {
                discard()
                reload()
            }
        }
    }

    /** Runs HostlistEditSuspend's save step (state 2) for text; its event comes back. */
    private suspend fun saveStep(text: String): Any? {
        val model = this
        return kotlinx.coroutines.coroutineScope {
            // Calls the save step directly with this coroutine's continuation; it either returns
            // its event or suspends and resumes cont with it.
            suspendCoroutineUninterceptedOrReturn { cont -> HostlistEditSuspend(model, text, cont).invoke(this, cont) }
        }
    }

    private fun root(script: String, purpose: RunPurpose): ShellResult =
        ShellRunner.run(ShellCommands.prepare(script), purpose)

    /** The number of entries (non-empty lines that are no comment), or null when unreadable. */
    fun loadTotalCount(): Int? {
        val p = ShellCommands.quote(filePath)
        // Blank and comment lines are not counted. A missing file exits 3, giving null. An empty
        // file gives 0, because the pipeline's status is wc's.
        val result = root("[ -f $p ] || exit 3; grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' $p | wc -l", RunPurpose.OBSERVATION)
        return if (result.exitCode == 0) result.lines.lastOrNull()?.trim()?.toIntOrNull() else null
    }

    fun loadFirstPage(name: String?): PageResult = page(name, 0)

    fun loadNextPage(name: String?): PageResult {
        // With no next page, the result is an empty page with nextPage null.
        val next = _uiState.value.nextPage ?: return PageLoaded(emptyList(), null)
        return page(name, next)
    }

    /** Entries from offset on, PAGE_SIZE at most; nextPage is set when more may follow. */
    private fun page(name: String?, offset: Int): PageResult {
        // A name other than this list's fails the page.
        if (name != hostlistId) return PageFailed
        val p = ShellCommands.quote(filePath)
        val result = root("[ -f $p ] || exit 3; grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' $p | " +
            "sed -n '${offset + 1},${offset + PAGE_SIZE}p'", RunPurpose.OBSERVATION)
        if (result.exitCode != 0) return PageFailed
        val items = result.lines.map { it.trim() }.filter { it.isNotEmpty() }
        // A full page always sets nextPage, even at the end. With 400 entries, the pages start at
        // 0, 200 and 400, and the last one is empty with null.
        return PageLoaded(items, if (items.size == PAGE_SIZE) offset + PAGE_SIZE else null)
    }

    /** The list's whole text, or null when it cannot be read. */
    fun readHostlistContent(): String? =
        try {
            FileOps.readFile(filePath)
        } catch (e: CancellationException) {
            // Cancellation is rethrown; only other failures become null.
            throw e
        } catch (e: Exception) {
            null
        }

    fun saveState(key: String, value: Any?) {
        // put takes the value first, then the key.
        savedState.put(value, key)
    }

    fun sendEvent(event: EditorStatus) {
        _uiState.update { it.copy(event = event) }
    }

    /** The event was shown. */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    companion object {
        const val PAGE_SIZE = 200
        private const val KEY_EDITING = "hostlist_content_editing"
        private const val KEY_DRAFT = "hostlist_content_editor_draft"
        private const val KEY_BASELINE = "hostlist_content_editor_baseline"

        @JvmStatic
        fun normalizeHostlist(text: String): String = HostlistText.normalize(text)

        @JvmStatic
        fun isValidHostlist(text: String): Boolean = HostlistText.isValid(text)
    }
}
