package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The hostlist content screen's view model (route `hostlist_content/<id>`): reads the list's
 * entries as root page by page (HostlistEditorLoader modes 0 and 1), opens its text in the editor
 * (mode 2, the draft kept in saved state so a recreated screen gets it back), and saves the draft
 * with an owner check (the file must still hold the text the editor opened), a read-back and a
 * rollback to that text when the read-back differs.
 */
class HostlistEditor(context: Context, extras: CreationExtrasData) : BaseViewModel() {
    /** The list's file name under lists/, from the route argument. */
    @JvmField val hostlistId: String = URLDecoder.decode(extras.get("id") ?: "", "UTF-8")
    private val filePath = ModulePaths.DATA_DIR + "/lists/" + hostlistId
    @JvmField val savedState = PrefsEditor(context.getSharedPreferences("hostlist_content", Context.MODE_PRIVATE))
    @JvmField val _uiState = MutableStateFlow(HostlistContentState(selectedHostlist = hostlistId))
    @JvmField var loadGeneration = 0L
    @JvmField var loadJob: Job? = null
    @JvmField var loadedHostCount = 0
    @JvmField var isLoadingHostlists = false
    @JvmField var baselineContent: String? = null

    init {
        if (!PresetNames.isValid(hostlistId, null)) {
            _uiState.update { it.copy(status = ContentStatus.ERROR, error = ContentError.INVALID_HOSTLIST) }
        } else {
            reload()
            if (savedState.get(KEY_EDITING) == true) {
                openEditor(savedState.get(KEY_DRAFT) as? String)
            }
        }
    }

    /** Reads the first page again (a new generation drops any older load's results). */
    fun reload() {
        val version = ++loadGeneration
        loadJob?.cancel()
        _uiState.update { it.copy(status = ContentStatus.LOADING, error = null, entries = emptyList(), nextPage = null) }
        loadJob = viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, hostlistId, 0).invoke() }
    }

    /** Reads the next page, when there is one and no page load runs. */
    fun loadMore() {
        if (isLoadingHostlists || _uiState.value.nextPage == null || _uiState.value.isEditing) return
        isLoadingHostlists = true
        val version = loadGeneration
        viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, hostlistId, 1).invoke() }
    }

    /** Opens the editor on the file's text, with draft as the text being edited when given. */
    fun openEditor(draft: String?) {
        val version = ++loadGeneration
        loadJob?.cancel()
        loadJob = viewModelScope.launch { HostlistEditorLoader(version, this@HostlistEditor, draft, 2).invoke() }
    }

    fun updateDraft(text: String) {
        saveState(KEY_DRAFT, text)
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
        val baseline = baselineContent ?: return
        if (!state.isEditing || state.isSaving) return
        val text = state.editorContent
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val outcome = try {
                withContext(Dispatchers.IO) { writeChecked(baseline, text) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                EditorStatus.SAVE_FAILED
            }
            _uiState.update { it.copy(isSaving = false) }
            sendEvent(outcome)
            if (outcome == EditorStatus.SAVED) {
                discard()
                reload()
            }
        }
    }

    /** The owner-checked write: SAVED, or why not. */
    private fun writeChecked(baseline: String, text: String): EditorStatus {
        val normalized = normalizeHostlist(text)
        if (normalized.toByteArray(Charsets.UTF_8).size > MAX_BYTES) return EditorStatus.TOO_LARGE
        if (!isValidHostlist(normalized)) return EditorStatus.INVALID_CONTENT
        val current = readHostlistContent() ?: return EditorStatus.SAVE_FAILED
        if (normalizeHostlist(current) != normalizeHostlist(baseline)) return EditorStatus.SOURCE_CHANGED
        if (!writeFile(normalized)) return EditorStatus.SAVE_FAILED
        val readBack = readHostlistContent()
        if (readBack != null && normalizeHostlist(readBack) == normalized) return EditorStatus.SAVED
        return if (writeFile(baseline) && readHostlistContent() == baseline) EditorStatus.SAVE_FAILED
        else EditorStatus.ROLLBACK_FAILED
    }

    private fun root(script: String, purpose: RunPurpose): ShellResult =
        ShellRunner.run(ShellCommands.prepare(script), purpose)

    private fun writeFile(text: String): Boolean {
        val p = ShellCommands.quote(filePath)
        val body = if (text.isEmpty() || text.endsWith("\n")) text else text + "\n"
        val result = root("[ -L $p ] && exit 3; printf '%s' ${ShellCommands.quote(body)} > $p.tmp && chmod 644 $p.tmp && " +
            "mv -f $p.tmp $p", RunPurpose.MUTATION)
        return result.exitCode == 0
    }

    /** The number of entries (non-empty lines that are no comment), or null when unreadable. */
    fun loadTotalCount(): Int? {
        val p = ShellCommands.quote(filePath)
        val result = root("[ -f $p ] || exit 3; grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' $p | wc -l", RunPurpose.OBSERVATION)
        return if (result.exitCode == 0) result.lines.lastOrNull()?.trim()?.toIntOrNull() else null
    }

    fun loadFirstPage(name: String?): PageResult = page(name, 0)

    fun loadNextPage(name: String?): PageResult {
        val next = _uiState.value.nextPage ?: return PageLoaded(emptyList(), null)
        return page(name, next)
    }

    /** Entries from offset on, PAGE_SIZE at most; nextPage is set when more may follow. */
    private fun page(name: String?, offset: Int): PageResult {
        if (name != hostlistId) return PageFailed
        val p = ShellCommands.quote(filePath)
        val result = root("[ -f $p ] || exit 3; grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' $p | " +
            "sed -n '${offset + 1},${offset + PAGE_SIZE}p'", RunPurpose.OBSERVATION)
        if (result.exitCode != 0) return PageFailed
        val items = result.lines.map { it.trim() }.filter { it.isNotEmpty() }
        return PageLoaded(items, if (items.size == PAGE_SIZE) offset + PAGE_SIZE else null)
    }

    /** The list's whole text, or null when it cannot be read. */
    fun readHostlistContent(): String? {
        val p = ShellCommands.quote(filePath)
        val result = root("[ -f $p ] && [ ! -L $p ] || exit 3; cat $p; if [ -n \"$(tail -c 1 $p)\" ]; then echo; fi",
            RunPurpose.OBSERVATION)
        if (result.exitCode != 0) return null
        return result.lines.joinToString("\n") { it } + if (result.lines.isEmpty()) "" else "\n"
    }

    fun saveState(key: String, value: Any?) {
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
        const val MAX_BYTES = 4 * 1024 * 1024
        private const val KEY_EDITING = "hostlist_content_editing"
        private const val KEY_DRAFT = "hostlist_content_editor_draft"
        private const val KEY_BASELINE = "hostlist_content_editor_baseline"

        @JvmStatic
        fun normalizeHostlist(text: String): String = HostlistText.normalize(text)

        @JvmStatic
        fun isValidHostlist(text: String): Boolean = HostlistText.isValid(text)
    }
}
