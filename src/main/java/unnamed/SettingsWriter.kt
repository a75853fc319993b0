package unnamed

/**
 * Writes keys of the module's runtime settings (runtime.conf, key=value a line) as root in one
 * step: the file is rebuilt without the keys' old lines, the new lines are added at the end, and
 * the result replaces the file through a private temporary file. Keys are lower-case words; a
 * value may hold anything but a line break.
 */
object SettingsWriter {
    private const val CONF = ModulePaths.DATA_DIR + "/runtime.conf"
    /**
     * Keys are checked before they enter a grep pattern. With only [a-z0-9_], ^key= matches the
     * key literally.
     */
    private val KEY = Regex("[a-z][a-z0-9_]*")

    fun write(values: Map<String, String>, mode: WriteMode): TaskOutcome {
        for ((key, value) in values) {
            // Every pair is checked before anything runs, so one invalid pair fails the whole call
            // with nothing written.
            if (!KEY.matches(key)) return TaskFailed("invalid setting name: $key")
            // A line break would start another key=value line in the file.
            if (value.contains('\n') || value.contains('\r')) return TaskFailed("invalid value for $key")
        }
        if (values.isEmpty()) return TaskSucceeded
        // One quoted word per pair; e.g. {autostart=0} gives printf '%s\n' 'autostart=0', printing
        // one line per pair.
        val lines = values.entries.joinToString(" ") { ShellCommands.quote(it.key + "=" + it.value) }
        return rewrite(values.keys, "printf '%s\\n' $lines", "saving")
    }

    /** Removes every line of the keys (the DNS reset's saved choices) in one root step. */
    fun remove(keys: Collection<String>): TaskOutcome {
        for (key in keys) {
            if (!KEY.matches(key)) return TaskFailed("invalid setting name: $key")
        }
        if (keys.isEmpty()) return TaskSucceeded
        return rewrite(keys, "true", "removing")
    }

    /** The file without the keys' lines, then what append prints, replacing the file. */
    private fun rewrite(keys: Collection<String>, append: String, verb: String): TaskOutcome {
        // e.g. keys a and b give -e '^a=' -e '^b='; grep -v then drops every line of either key.
        val drop = keys.joinToString(" ") { "-e " + ShellCommands.quote("^$it=") }
        // grep exits 1 when no line is left, which is no error here.
        val script =
            "f=${ShellCommands.quote(CONF)}; t=\"\$f.tmp.\$\$\"\n" +
                "[ -f \"\$f\" ] && [ ! -L \"\$f\" ] || exit 1\n" +
                "{ grep -v $drop \"\$f\"; [ \$? -le 1 ] && $append; } > \"\$t\" " +
                "&& chmod 600 \"\$t\" && mv -f \"\$t\" \"\$f\" || { rm -f \"\$t\"; exit 1; }"
        // The temporary name carries the shell's pid and mv swaps it in whole, so readers never
        // see a half-written file. A missing file or a symlink fails the write.
        val result = ShellRunner.run(ShellCommands.prepare(script), RunPurpose.MUTATION)
        if (result.succeeded()) return TaskSucceeded
        return TaskFailed(
            verb + " " + keys.joinToString(", ") + " failed" + (result.error?.let { ": $it" } ?: ""),
        )
    }
}
