package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The root side of presets: reads and writes the files under presets/ and runtime.conf through
 * the root shell, and runs the module's apply script, whose `Z2_APPLY_*` report ApplyParserKt
 * parses. Shell failures are thrown as ShellException; a held lifecycle lock as
 * PresetBusyException.
 */
open class PresetBackend(@JvmField val options: PresetOptions = PresetOptions()) {

    /** Runs the script as root (blocking) and returns its output, or throws when it failed. */
    private fun root(script: String, purpose: RunPurpose = RunPurpose.MUTATION): List<String> {
        val result = ShellRunner.run(ShellCommands.prepare(script), purpose)
        val lines = result.lines
        // The scripts echo the busy marker and exit 0, so it must be checked before the exit code
        // or a held lock would look like success.
        if (lines.contains(BUSY_MARKER)) throw PresetBusyException("another lifecycle operation is running")
        if (result.exitCode != 0) {
            // Only the last three output lines go into the message.
            throw IllegalStateException("root script failed (exit ${result.exitCode}): ${lines.takeLast(3)}")
        }
        return lines
    }

    /**
     * root blocks on the shell, so it runs on the IO dispatcher and not on the caller's thread.
     */
    private suspend fun rootIo(script: String, purpose: RunPurpose = RunPurpose.MUTATION): List<String> =
        withContext(Dispatchers.IO) { root(script, purpose) }

    private fun path(name: String): String {
        // Every name passes this check before it reaches a shell command, so spaces, slashes and
        // quotes are refused even though the path is quoted as well.
        require(PresetNames.isValid(name, null)) { "unsafe preset name" }
        return ShellCommands.quote(options.presetsDir + "/" + name)
    }

    /** The text as a printf command writing it to the quoted target path. */
    private fun writeCommand(target: String, text: String): String =
        "printf '%s' " + ShellCommands.quote(text) + " > " + target

    /** The preset that runtime.conf names, or null when it names none (or an unsafe one). */
    open suspend fun currentHandle(): PresetHandle? {
        // When runtime.conf holds several preset= lines, tail keeps the last one.
        val lines = rootIo("sed -n 's/^preset=//p' " + ShellCommands.quote(options.runtimeConf) + " | tail -n 1",
            RunPurpose.OBSERVATION)
        val name = lines.firstOrNull()?.trim().orEmpty()
        // A blank or unsafe name gives null rather than a handle that path() would later refuse.
        return if (PresetNames.isValid(name, null)) PresetHandle(name) else null
    }

    /**
     * Whether the service runs now, from the service script's status report (null: unknown). Throws
     * PresetBusyException while a lifecycle operation holds the lock, as a write does.
     */
    open suspend fun isHandleActive(): Boolean? =
        when (statusValue("Z2_PROCESS_RUNNING", "if [ -d ${ShellCommands.quote(LOCK_DIR)} ]; then echo $BUSY_MARKER; exit 0; fi; ")) {
            "1" -> true
            "0" -> false
            else -> null
        }

    /** Whether the service runs in good order (status `ok`) with the preset runtime.conf names. */
    open suspend fun isStorageAvailable(): Boolean = statusValue("Z2_SERVICE_STATUS") == "ok"

    private suspend fun statusValue(key: String, guard: String = ""): String? {
        val lines = rootIo(guard + "ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(options.serviceScript) + " status",
            RunPurpose.OBSERVATION)
        // If the key is printed more than once, the last line wins; the value is everything after
        // the first '='.
        return lines.lastOrNull { it.startsWith("$key=") }?.substringAfter('=')
    }

    /** What is stored under the name: missing, a symlink, or a regular file with its text. */
    open suspend fun findEntry(name: String): StoredPreset {
        val p = path(name)
        // When a file lacks a final newline, one is echoed, so the file's last line stays on its
        // own output line.
        val lines = rootIo(
            "if [ -L $p ]; then echo $KIND_SYMLINK; elif [ -f $p ]; then echo $KIND_FILE; cat $p; " +
                "if [ -n \"$(tail -c 1 $p)\" ]; then echo; fi; " +
                "else echo $KIND_MISSING; fi",
            RunPurpose.OBSERVATION,
        )
        // The first output line names the kind; for a file, the rest of the lines are its text.
        return when (lines.firstOrNull()) {
            KIND_SYMLINK -> SymlinkPreset
            // The text is rebuilt from lines, so its final newline is lost; writers add one back,
            // as restoreEntry does.
            KIND_FILE -> TextPreset(lines.drop(1).joinToString("\n"))
            KIND_MISSING -> MissingPreset
            else -> throw IllegalStateException("unexpected preset probe output")
        }
    }

    /** The preset file's text, or PresetFileError when it is missing or a symlink. */
    open suspend fun loadPreset(name: String): PresetFileResult =
        when (val entry = findEntry(name)) {
            is TextPreset -> PresetFileText(name, entry.text)
            else -> PresetFileError
        }

    /**
     * Writes text over the preset when its stored text still equals expectedText (normalized), or
     * when force is set, and returns the file as read afterwards; PresetFileError when the stored
     * text had changed or the file cannot be read.
     */
    open suspend fun queryPreset(name: String, text: String, expectedText: String, force: Boolean): PresetFileResult {
        val entry = findEntry(name)
        // A symlink is never written through, even with force.
        if (entry == SymlinkPreset) return PresetFileError
        // Both sides are normalized, so a BOM, CRLF line ends or trailing spaces alone do not
        // count as a change. A missing file never matches, so it is created only with force.
        val matches = entry is TextPreset && normalizePresetText(entry.text) == normalizePresetText(expectedText)
        if (!matches && !force) return PresetFileError
        if (writePreset(name, normalizePresetText(text) + "\n") != PresetWritten) return PresetFileError
        // The result comes from reading the file again, not from the text that was passed in.
        return loadPreset(name)
    }

    /** Writes a candidate file (a name starting with "_"); true when it holds the text. */
    open suspend fun writeCandidate(fileName: String, text: String): Boolean {
        val p = path(fileName)
        // A failed write makes rootIo throw; the read-back below decides the result.
        rootIo(writeCommand(p, text) + " && chmod 644 $p")
        // True only when the file reads back as a text equal to the given one after normalizing; a
        // symlink or a missing file gives false.
        return (findEntry(fileName) as? TextPreset)?.let { normalizePresetText(it.text) == normalizePresetText(text) } == true
    }

    /** Copies the candidate over the preset; a symlinked preset is refused. */
    open suspend fun promoteCandidate(fileName: String, name: String): PromotionResult {
        val target = path(name)
        // The candidate is copied to .tmp and then renamed over the preset, so the preset is
        // replaced in one step. The marker is echoed only when both the copy and the rename
        // succeed.
        val lines = rootIo("if [ -L $target ]; then echo $KIND_SYMLINK; else cp -f ${path(fileName)} $target.tmp && " +
            "mv -f $target.tmp $target && echo $PROMOTED; fi")
        return when (lines.lastOrNull()) {
            KIND_SYMLINK -> PromotionRejected(PresetRejection.PRESET_SYMLINK)
            PROMOTED -> Promoted
            else -> PromotionFailed
        }
    }

    /** Confirms that the preset equals the candidate, then removes the candidate. */
    open suspend fun confirmPromotion(fileName: String, name: String): Boolean {
        val candidate = path(fileName)
        // The candidate is removed only when cmp finds the two files identical; otherwise it stays
        // and the result is false.
        val lines = rootIo("if cmp -s $candidate ${path(name)}; then rm -f $candidate && echo $PROMOTED; fi")
        return lines.lastOrNull() == PROMOTED
    }

    /** Puts back what was stored before: removes the file for a missing entry, rewrites a text one. */
    open suspend fun restoreEntry(name: String, entry: StoredPreset): Boolean =
        when (entry) {
            MissingPreset -> {
                rootIo("rm -f ${path(name)}")
                // Success is judged by reading the entry back, not by the exit status of rm.
                findEntry(name) == MissingPreset
            }
            is TextPreset -> writePreset(name, entry.text + "\n") == PresetWritten && findEntry(name) == entry
            // A symlink entry cannot be put back, so the result is false.
            SymlinkPreset -> false
        }

    /** Writes the preset file through a temporary file and a rename; refuses a symlink. */
    open suspend fun writePreset(name: String, text: String): PresetWriteResult {
        val p = path(name)
        // The lock check comes first. Its exit 0 lets root() see the marker and throw
        // PresetBusyException. The text goes to .tmp and is then renamed, so readers see either
        // the old file or the whole new one.
        val lines = rootIo(
            "if [ -d ${ShellCommands.quote(LOCK_DIR)} ]; then echo $BUSY_MARKER; exit 0; fi; " +
                "if [ -L $p ]; then echo $KIND_SYMLINK; exit 0; fi; " +
                writeCommand("$p.tmp", text) + " && chmod 644 $p.tmp && mv -f $p.tmp $p && echo $PROMOTED",
        )
        // PROMOTED is echoed only after the rename succeeded, so the last line decides.
        return when (lines.lastOrNull()) {
            PROMOTED -> PresetWritten
            KIND_SYMLINK -> PresetWriteRejected(PresetRejection.PRESET_SYMLINK)
            else -> PresetWriteFailed
        }
    }

    /**
     * Makes the handle current through the apply script (which restarts a running service with
     * it). True when runtime.conf now names it; false when the script refused it and changed
     * nothing; throws when the report could not be read or tells of anything else (a rollback, a
     * failure after the write), so the store checks the previous handle again.
     */
    open suspend fun testHandle(handle: PresetHandle): Boolean {
        // A null report, from unparsed output or from no current preset, is an error, so callers
        // check the state again.
        val report = resume(handle.name) ?: throw IllegalStateException("unreadable apply report")
        return when {
            // Success needs three things: the config committed, the report naming this preset, and
            // an applied or saved outcome.
            report.configCommitted && report.preset == handle.name &&
                (report.outcome == "applied" || report.outcome == "saved") -> true
            // Only a refusal that committed nothing is a plain false, because the previous handle
            // is still current then.
            !report.configCommitted && (report.outcome == "rejected" || report.outcome == "failed") -> false
            else -> throw IllegalStateException("apply of ${handle.name} ended ${report.outcome} (${report.issue})")
        }
    }

    /** Runs the apply script for the preset (the current one when null) and parses its report. */
    open suspend fun resume(name: String?): ApplyResult? {
        // With no name the current preset is used; when there is no current preset, the result is
        // null and no script runs.
        val preset = name ?: currentHandle()?.name ?: return null
        // Called only for its check, so an unsafe name throws before the unchecked quoted name
        // reaches the script.
        path(preset)
        val lines = rootIo("sh " + ShellCommands.quote(options.applyScript) + " " + ShellCommands.quote(preset))
        return ApplyParserKt.parseApplyResult(ArrayList(lines))
    }

    /** The preset files (names ending in .txt, not starting with "_") and the current preset. */
    open suspend fun process(): PresetListing {
        val lines = rootIo("ls -1 ${ShellCommands.quote(options.presetsDir)}", RunPurpose.OBSERVATION)
        // Names that start with "_" (candidates and previews) and names without .txt are left out.
        // Sorting keeps the list order stable.
        val names = lines.map { it.trim() }
            .filter { it.endsWith(".txt") && !it.startsWith("_") && PresetNames.isValid(it, null) }
            .sorted()
        return PresetListing(names, currentHandle()?.name)
    }

    /** The preview of a preset file: its arguments per profile. */
    open suspend fun query(previewName: String, sourceName: String): Any {
        val file = loadPreset(previewName) as? PresetFileText ?: return PreviewFailed
        // The list starts with one profile, so lines before the first --new belong to it.
        val profiles = mutableListOf(mutableListOf<String>())
        for (line in file.text.lines().map { it.trim() }) {
            if (line.isEmpty() || line.startsWith("#")) continue
            // Example: lines a, --new, --new, b give [[a], [], [b]]; the empty profile is dropped
            // below, leaving [[a], [b]].
            if (line == "--new") profiles.add(mutableListOf()) else profiles.last().add(line)
        }
        return PresetPreview(sourceName, profiles.filter { it.isNotEmpty() })
    }

    /** Removes a preset file (blocking; refused for the current preset). True when it is gone. */
    open fun request(name: String): Boolean {
        val p = path(name)
        val conf = ShellCommands.quote(options.runtimeConf)
        // This is the blocking root(), unlike the other calls. A file that runtime.conf names as
        // current is kept, and the result is false.
        val lines = root("if [ \"$(sed -n 's/^preset=//p' $conf | tail -n 1)\" = " + ShellCommands.quote(name) +
            " ]; then echo $KIND_CURRENT; else rm -f $p && echo $PROMOTED; fi")
        return lines.lastOrNull() == PROMOTED
    }

    companion object {
        /**
         * The scripts treat the existence of this directory as the lifecycle lock.
         */
        const val LOCK_DIR = ModulePaths.STATE_DIR + "/lifecycle.lock"
        /**
         * These markers are whole output lines echoed by the scripts; root() looks for the busy
         * marker anywhere in the output.
         */
        private const val BUSY_MARKER = "Z2_PRESET_BUSY"
        private const val KIND_SYMLINK = "Z2_PRESET_SYMLINK"
        private const val KIND_FILE = "Z2_PRESET_FILE"
        private const val KIND_MISSING = "Z2_PRESET_MISSING"
        private const val KIND_CURRENT = "Z2_PRESET_CURRENT"
        private const val PROMOTED = "Z2_PRESET_DONE"
    }
}
