package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The hostlists screen's view model: reads the module's lists/ as root (SuspendWorker case 1 does
 * the load), shows them a page at a time, and imports a picked file as a hostlist (checked, written
 * as root with a read-back and a rollback), keeping the last import result under
 * "hostlists_import_result".
 */
class HostlistsScreenModel(context: Context) : BaseViewModel(), HostlistsViewModel {
    private var generation = 0L
    /**
     * Read-only view of the counter; SuspendWorker compares its version with it.
     */
    override val loadGeneration: Long get() = generation
    override val state = MutableStateFlow(HostlistsScreenState())
    override var loadJob: Job? = null
    @JvmField val savedState = PrefsEditor(context.getSharedPreferences("hostlists", Context.MODE_PRIVATE))
    /** How many rows the list shows (a page more on each showMore). */
    @JvmField val visibleCount = MutableStateFlow(PAGE_SIZE)
    @JvmField val importResult = MutableStateFlow(
        (savedState.get(KEY_IMPORT_RESULT) as? String)?.let { name -> ImportResult.entries.firstOrNull { it.name == name } })
    @JvmField val importing = MutableStateFlow(false)
    private val listsDir = ModulePaths.DATA_DIR + "/lists"

    init {
        load(false)
    }

    /** Reads the lists again; refresh keeps the shown ones while it runs. */
    fun load(refresh: Boolean) {
        // Bump before cancelling, so a cancelled load finishing late is seen as superseded.
        val version = ++generation
        loadJob?.cancel()
        // A refresh leaves isLoading false so the shown lists stay up.
        state.update { it.copy(isLoading = !refresh, isRefreshing = refresh, error = null) }
        loadJob = viewModelScope.launch { SuspendWorker(this@HostlistsScreenModel, version, 1).invoke() }
    }

    fun showMore() {
        visibleCount.update { it + PAGE_SIZE }
    }

    /** Each list file (regular, ".txt") with its entry count; root failures throw. */
    override fun readHostlists(): HostlistsLoadResult {
        val dir = ShellCommands.quote(listsDir)
        val result = ShellRunner.run(ShellCommands.prepare(
            "cd $dir || exit 3; for f in *.txt; do [ -f \"\$f\" ] && [ ! -L \"\$f\" ] || continue; " +
                "printf '%s\\t%s\\n' \"\$f\" \"\$(grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*\$' \"\$f\" | wc -l)\"; done"),
            RunPurpose.OBSERVATION)
        // A failed cd exits 3; any nonzero exit throws, as the interface states.
        if (result.exitCode != 0) throw IllegalStateException("reading $listsDir failed (exit ${result.exitCode})")
        val lists = result.lines.mapNotNull { line ->
            val tab = line.indexOf('\t')
            // Lines without a tab, or starting with one, are dropped; an unreadable count becomes
            // 0.
            if (tab <= 0) null else HostList(line.substring(0, tab), line.substring(tab + 1).trim().toIntOrNull() ?: 0)
        }.sortedBy { it.name }
        return HostlistsLoadResult(lists)
    }

    /** Imports a picked file; the result is shown and kept, and the lists are read again when they may have changed. */
    fun importDocument(document: PickedDocument) {
        // A pick while an import runs is dropped.
        if (!importing.compareAndSet(false, true)) return
        viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { importChecked(document) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ImportResult.WRITE_FAILED
            }
            // Kept in preferences so the result is shown again after recreation (read at init).
            savedState.put(result.name, KEY_IMPORT_RESULT)
            importResult.value = result
            importing.value = false
            // Re-read whenever the file may have changed; after ROLLBACK_FAILED it may hold either
            // text. A refresh keeps the lists shown.
            if (result == ImportResult.IMPORTED || result == ImportResult.UPDATED || result == ImportResult.ROLLBACK_FAILED) {
                load(true)
            }
        }
    }

    private fun importChecked(document: PickedDocument): ImportResult {
        // Only the last path segment counts; a missing name becomes "" and fails the name check.
        val name = document.displayName?.substringAfterLast('/') ?: ""
        // It must end in ".txt" because only those are listed; names starting with "_" are
        // refused.
        if (!PresetNames.isValid(name, null) || !name.endsWith(".txt") || name.startsWith("_")) return ImportResult.INVALID_NAME
        val bytes = document.bytes ?: return ImportResult.READ_FAILED
        if (document.tooLarge()) return ImportResult.TOO_LARGE
        val text = HostlistText.decodeUtf8(bytes) ?: return ImportResult.INVALID_ENCODING
        val normalized = HostlistText.normalize(text)
        if (!HostlistText.isValid(normalized)) return ImportResult.INVALID_CONTENT
        val p = ShellCommands.quote("$listsDir/$name")
        val lock = ShellCommands.quote(PresetBackend.LOCK_DIR)
        // Prints the old text (for a rollback) after a marker, then writes the new one; a target that
        // is no regular file (a folder) is not written: mv would move the new file into it.
        val write = ShellRunner.run(ShellCommands.prepare(
            "[ -d $lock ] && exit 4; [ -L $p ] && exit 5; [ -e $p ] && [ ! -f $p ] && exit 6; if [ -f $p ]; then echo EXISTS; cat $p; fi; " +
                "printf '%s' ${ShellCommands.quote(normalized)} > $p.tmp && chmod 644 $p.tmp && mv -f $p.tmp $p || exit 6"),
            RunPurpose.MUTATION)
        // Exit 4 (lock folder present) and 5 (symlink target) block the import; exit 6 and any
        // other failure report a write failure.
        when (write.exitCode) {
            0 -> Unit
            4, 5 -> return ImportResult.BLOCKED
            else -> return ImportResult.WRITE_FAILED
        }
        val existed = write.lines.firstOrNull() == "EXISTS"
        // The old text is rebuilt from the printed lines plus one final newline.
        val old = if (existed) write.lines.drop(1).joinToString("\n") + "\n" else null
        val readBack = ShellRunner.run(ShellCommands.prepare("cat $p"), RunPurpose.OBSERVATION)
        // Normalized before comparing, since lines drop the final newline: "a.com\n" reads back as
        // ["a.com"] and normalizes to "a.com\n" again.
        if (readBack.exitCode == 0 && HostlistText.normalize(readBack.lines.joinToString("\n")) == normalized) {
            return if (existed) ImportResult.UPDATED else ImportResult.IMPORTED
        }
        // A new file is removed; an existing one gets its old text back.
        val restore = if (old == null) "rm -f $p" else "printf '%s' ${ShellCommands.quote(old)} > $p"
        // A successful rollback still reports WRITE_FAILED; only a failed rollback reports
        // ROLLBACK_FAILED.
        return if (ShellRunner.run(ShellCommands.prepare(restore), RunPurpose.MUTATION).exitCode == 0) {
            ImportResult.WRITE_FAILED
        } else {
            ImportResult.ROLLBACK_FAILED
        }
    }

    companion object {
        /**
         * Rows per screen page; HostlistEditor reads 200 entries per page.
         */
        const val PAGE_SIZE = 20
        const val KEY_IMPORT_RESULT = "hostlists_import_result"
    }
}
