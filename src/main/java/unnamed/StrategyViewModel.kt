package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.zapret2.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The strategy editor: reads the active preset (runtime.conf's preset= under the module's
 * presets/) as root, shows its strategies, and writes each change back as root: enable or disable
 * a strategy (--skip), replace its --lua-desync= arguments by one of the desync values used in the
 * preset, set one argument to a value that argument has elsewhere in the preset, or edit all its
 * arguments as text. A strategy's arguments can be copied to the clipboard.
 */
class StrategyViewModel(private val context: Context) : BaseViewModel() {
    /**
     * Starts as loading, so the first frame shows the loading line, not the failure text.
     */
    private val state = MutableStateFlow(StrategyUiState(loading = true))

    @JvmField
    val uiState: StateFlow<StrategyUiState> = state
    /**
     * Rises with every snackbar, so showing the same message twice is still a new event.
     */
    private var nextEventId = 0L

    /** Reloads the preset when the screen resumes, unless a change is being written or edited. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        val current = state.value
        // No reload while saving or editing, so a read cannot replace the config mid-write or
        // under the open editor.
        if (event == Lifecycle.Event.ON_RESUME && !current.saving && current.editingCategoryIndex == null) {
            load()
        }
    }

    fun load() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch {
            val config = withContext(Dispatchers.IO) { readConfig() }
            state.update {
                it.copy(
                    loading = false,
                    config = config ?: it.config,
                    message = when {
                        config == null -> ResourceErrorMessage(R.string.strategy_load_failed)
                        config.entries.isEmpty() -> ResourceErrorMessage(R.string.strategy_empty)
                        else -> null
                    },
                )
            }
        }
    }

    fun toggle(index: Int, enabled: Boolean) = change(index) { it.copy(enabled = enabled) }

    fun toggleExpanded(index: Int) = state.update {
        it.copy(expanded = if (index in it.expanded) it.expanded - index else it.expanded + index)
    }

    /** Opens the category dialog: the desync values used anywhere in the preset. */
    fun openCategory(index: Int) {
        val config = state.value.config ?: return
        if (index !in config.entries.indices) return
        // Duplicates removed, in the order first seen across entries.
        val options = config.entries.flatMap { it.desyncs() }.distinct()
        state.update { it.copy(selectedCategoryIndex = index, categoryOptions = options) }
    }

    fun dismissCategory() = state.update { it.copy(selectedCategoryIndex = null, categoryOptions = emptyList()) }

    /**
     * Puts --lua-desync=<option> where the entry's first --lua-desync= argument was and drops its
     * other --lua-desync= arguments; an entry without one is left as it is.
     */
    fun selectCategory(option: String) {
        val index = state.value.selectedCategoryIndex ?: return
        // Closes the dialog before the write; the entry position was read first.
        dismissCategory()
        change(index) { entry ->
            val first = entry.args.indexOfFirst { it.startsWith(StrategyEntry.DESYNC_PREFIX) }
            if (first < 0) {
                entry
            } else {
                val kept = ArrayList(entry.args.filter { !it.startsWith(StrategyEntry.DESYNC_PREFIX) })
                // Example: [a, --lua-desync=x, b, --lua-desync=y] gives first 1, kept [a, b],
                // result [a, --lua-desync=opt, b].
                kept.add(minOf(first, kept.size), StrategyEntry.DESYNC_PREFIX + option)
                entry.copy(args = kept)
            }
        }
    }

    /** Opens the options of one argument: the values the same argument has in the preset. */
    fun selectArgument(entryIndex: Int, argumentIndex: Int) {
        val config = state.value.config ?: return
        val argument = config.entries.getOrNull(entryIndex)?.args?.getOrNull(argumentIndex) ?: return
        // The name is the text before the first =: --ttl=5 gives --ttl, and the options are every
        // value of --ttl in the preset, this one included. An argument without = matches no
        // options.
        val name = argument.substringBefore('=')
        val options = config.entries.flatMap { it.args }
            .filter { '=' in it && it.substringBefore('=') == name }
            .map { it.substringAfter('=') }
            .distinct()
        state.update { it.copy(argumentSelection = ArgumentSelection(entryIndex, argumentIndex), argumentOptions = options) }
    }

    fun dismissArgument() = state.update { it.copy(argumentSelection = null, argumentOptions = emptyList()) }

    fun selectArgumentOption(option: String) {
        val selection = state.value.argumentSelection ?: return
        dismissArgument()
        change(selection.entryIndex) { entry ->
            val argument = entry.args.getOrNull(selection.argumentIndex) ?: return@change entry
            val args = ArrayList(entry.args)
            args[selection.argumentIndex] = argument.substringBefore('=') + "=" + option
            entry.copy(args = args)
        }
    }

    fun startEdit(index: Int) {
        val entry = state.value.config?.entries?.getOrNull(index) ?: return
        state.update { it.copy(editingCategoryIndex = index, editingText = entry.args.joinToString("\n")) }
    }

    fun editText(text: String) = state.update { it.copy(editingText = text) }

    fun dismissEdit() = state.update { it.copy(editingCategoryIndex = null, editingText = "") }

    /** Saves the edited text as the entry's arguments, one per non-blank line, each starting with --. */
    fun confirmEdit() {
        val current = state.value
        val index = current.editingCategoryIndex ?: return
        val args = current.editingText.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        // --new would split the entry on the next parse, so it is refused; on any bad line the
        // message is set and the editor stays open.
        if (args.isEmpty() || args.any { !it.startsWith("--") || it == "--new" }) {
            state.update { it.copy(message = ResourceErrorMessage(R.string.strategy_invalid_arguments)) }
            return
        }
        // The editor closes only once the text was accepted.
        dismissEdit()
        change(index) { it.copy(args = ArrayList(args)) }
    }

    /** Copies the entry's lines to the clipboard and says so in the snackbar. */
    fun copy(index: Int) {
        val entry = state.value.config?.entries?.getOrNull(index) ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(entry.name, entry.lines().joinToString("\n")))
        showSnackbar(ResourceErrorMessage(R.string.strategy_copied))
    }

    fun onSnackbarShown() = state.update { it.copy(snackbarEvent = null) }

    private fun showSnackbar(message: ErrorMessage) = state.update { it.copy(snackbarEvent = SnackbarEvent(message, nextEventId++)) }

    /** Applies the change to one entry and writes the preset; the screen shows the outcome. */
    private fun change(index: Int, edit: (StrategyEntry) -> StrategyEntry) {
        val config = state.value.config ?: return
        val entry = config.entries.getOrNull(index) ?: return
        val changed = edit(entry)
        // An edit that changes nothing writes nothing.
        if (changed == entry) return
        val updated = config.withEntries(config.entries.toMutableList().also { it[index] = changed })
        // The change shows at once; if the write fails, the pre-change config returns.
        state.update { it.copy(config = updated, saving = true) }
        viewModelScope.launch {
            // The old config goes in, for its path and the fingerprint the file must still have.
            val saved = withContext(Dispatchers.IO) { writeConfig(config, updated.render()) }
            state.update {
                it.copy(
                    saving = false,
                    config = saved ?: config,
                    message = if (saved == null) ResourceErrorMessage(R.string.strategy_save_failed) else null,
                )
            }
            // Only a successful write shows the saved snackbar; a failure shows the banner message
            // instead.
            if (saved != null) showSnackbar(ResourceErrorMessage(R.string.strategy_saved))
        }
    }

    private fun unnamed(number: Int): String = context.getString(R.string.strategy_unnamed, number)

    /** The active preset's path, or null when runtime.conf names none (or an unsafe name). */
    private fun presetPath(): String? {
        // tail keeps the last preset= line when runtime.conf has more than one.
        val conf = ShellRunner.run(
            ShellCommands.prepare("sed -n 's/^preset=//p' ${ShellCommands.quote(ModulePaths.DATA_DIR + "/runtime.conf")} | tail -n 1"),
            RunPurpose.OBSERVATION,
        )
        val preset = conf.lines.lastOrNull()?.trim()
        // Names with / or a leading dot (., .., hidden files) are refused, so the path stays a
        // direct child of presets/.
        if (conf.exitCode != 0 || preset.isNullOrEmpty() || '/' in preset || preset.startsWith(".")) return null
        return ModulePaths.DATA_DIR + "/presets/" + preset
    }

    private fun readText(path: String): String? {
        val result = ShellRunner.run(ShellCommands.prepare("cat ${ShellCommands.quote(path)}"), RunPurpose.OBSERVATION)
        // The text is rebuilt from the output lines plus one final newline. Loading and
        // writeConfig both read through here, so their fingerprints compare like for like.
        return if (result.exitCode == 0) result.lines.joinToString("\n") + "\n" else null
    }

    private fun readConfig(): StrategyConfig? = try {
        val path = presetPath()
        val text = path?.let(::readText)
        if (path == null || text == null) null else StrategyConfig.parse(path, text, ::unnamed)
    } catch (error: ShellException) {
        null
    }

    /**
     * Writes the text over the preset unless the file changed since it was read; gives the config
     * read back after the write, or null when nothing was written.
     */
    private fun writeConfig(base: StrategyConfig, text: String): StrategyConfig? = try {
        // Read again right before writing; a different fingerprint means the file changed since
        // loading, and nothing is written.
        val onDisk = readText(base.path)
        if (onDisk == null || StrategyConfig.fingerprintOf(onDisk) != base.fingerprint) {
            null
        } else {
            val path = ShellCommands.quote(base.path)
            val result = ShellRunner.run(
                ShellCommands.prepare("printf '%s' ${ShellCommands.quote(text)} > $path"),
                RunPurpose.MUTATION,
            )
            // Read back, so the returned config's fingerprint matches the file for the next
            // change.
            val written = if (result.exitCode == 0) readText(base.path) else null
            written?.let { StrategyConfig.parse(base.path, it, ::unnamed) }
        }
    } catch (error: ShellException) {
        null
    }
}
