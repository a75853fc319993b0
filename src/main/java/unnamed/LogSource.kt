package unnamed

import java.io.IOException

/**
 * Reads what the logs screen shows from the module's state through the root shell: the service's
 * command line (nfqws2.cmdline, one option a line) and the service log, whole for the main tab and
 * only its warning and error lines for the warnings tab. A file that is absent reads as empty; a
 * file that is not a plain root-owned file, or a shell that fails, throws, which the view model
 * turns into the failed state.
 */
class LogSource {

    /** The command line the service started the daemon with, or CommandLogEmpty while it is not running. */
    fun readCommandLog(): CommandLogResult {
        // Not tailed: a command file longer than MAX_BYTES makes the read fail rather than being
        // cut.
        val text = readGuarded(COMMAND_FILE, false)
        // The file may hold NUL-separated arguments (as /proc/<pid>/cmdline does) or one line.
        val commandLine = text.split('\u0000', '\n').filter { it.isNotBlank() }.joinToString(" ").trim()
        if (commandLine.isEmpty()) {
            return CommandLogEmpty
        }
        // For example, "nfqws2 --qnum=200 --debug=1" becomes "nfqws2", then "  --qnum=200" and "
        // --debug=1", each on its own line.
        val parts = commandLine.split(" --")
        val binary = parts[0].trim()
        val options = parts.drop(1).filter { it.isNotBlank() }.map { "  --" + it.trim() }
        val formatted = if (options.isEmpty()) binary else binary + "\n" + options.joinToString("\n")
        return CommandLogLoaded(formatted, commandLine)
    }

    /** The main log, or its warning and error lines; the command tab has no log file. */
    fun readTabLog(tab: LogTab): TabLogResult {
        val text = when (tab) {
            LogTab.MAIN -> readGuarded(MAIN_LOG_FILE, true)
            // Case-insensitive substring match, so "WARNING", "errors" and "failed" all pass. The
            // filter runs on the tailed text.
            LogTab.WARNINGS -> readGuarded(MAIN_LOG_FILE, true)
                .lineSequence()
                .filter { line -> WARNING_MARKERS.any { line.contains(it, ignoreCase = true) } }
                .joinToString("\n")
            // COMMAND has its own result type, so asking for it here is a caller error.
            LogTab.COMMAND -> throw IllegalArgumentException("The command tab is read by readCommandLog")
        }
        return TabLogLoaded(text)
    }

    /**
     * Empties the service log as root, when it is a regular root-owned file (an absent log is
     * already empty); false when the shell refuses or fails.
     */
    fun clearMainLog(): Boolean {
        val file = ShellCommands.quote(MAIN_LOG_FILE)
        // Same guard as readGuarded: an absent path succeeds, while a link, a non-regular file or
        // one not owned by uid 0 exits 1 and is left untouched.
        val script = ShellCommands.prepare(
            "if [ ! -e $file ] && [ ! -L $file ]; then exit 0; fi\n" +
                "[ -f $file ] && [ ! -L $file ] || exit 1\n" +
                "[ \"$(stat -c %u $file 2>/dev/null)\" = 0 ] || exit 1\n" +
                ": > $file"
        )
        return ShellRunner.run(script, RunPurpose.MUTATION).succeeded()
    }

    /**
     * Prints the file as root when it is a regular file (not a link) owned by root; an absent file
     * gives "". A log is cut to its last MAX_BYTES bytes, any other file must not be longer.
     */
    private fun readGuarded(path: String, tail: Boolean): String {
        // With tail, only the last MAX_BYTES bytes come back, so the first line may start partway
        // through.
        val file = ShellCommands.quote(path)
        // The ! -L test keeps a dangling link from passing as absent, because -e follows links.
        val script = ShellCommands.prepare(
            "if [ ! -e $file ] && [ ! -L $file ]; then echo $ABSENT_MARKER; exit 0; fi\n" +
                "[ -f $file ] && [ ! -L $file ] || exit 1\n" +
                "[ \"$(stat -c %u $file 2>/dev/null)\" = 0 ] || exit 1\n" +
                (if (tail) "tail -c $MAX_BYTES $file"
                else "[ \"$(stat -c %s $file 2>/dev/null)\" -le $MAX_BYTES ] || exit 1\ncat $file")
        )
        val result = ShellRunner.run(script, RunPurpose.OBSERVATION)
        if (!result.succeeded()) {
            // result.error is added to the message only when the runner gave one.
            throw IOException("reading $path as root failed" + (result.error?.let { ": $it" } ?: ""))
        }
        val lines = result.lines
        // Only the marker alone means absent. A file whose only line is the marker text also reads
        // as "".
        if (lines == listOf(ABSENT_MARKER)) {
            return ""
        }
        return lines.joinToString("\n")
    }

    private companion object {
        const val COMMAND_FILE = ModulePaths.STATE_DIR + "/nfqws2.cmdline"
        const val MAIN_LOG_FILE = ModulePaths.STATE_DIR + "/zapret2.log"
        /**
         * 256 KiB, that is 262144 bytes.
         */
        const val MAX_BYTES = 262144
        const val ABSENT_MARKER = "Z2_LOG_FILE_ABSENT=1"
        val WARNING_MARKERS = listOf("warn", "error", "fail")
    }
}
