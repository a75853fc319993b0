package unnamed

/**
 * The module's runtime settings (runtime.conf, one key=value a line) as read through the root
 * shell; the last line of a key wins, as in the module's scripts.
 */
class RuntimeSettings(val values: Map<String, String>) {
    /**
     * Only the exact value "1" counts: "true" or "yes" reads as false.
     */
    val autostart: Boolean get() = values["autostart"] == "1"

    val tethering: Boolean get() = values["tethering"] == "1"

    operator fun get(key: String): String? = values[key]

    override fun toString(): String = "RuntimeSettings($values)"

    companion object {
        fun parse(lines: List<String>): RuntimeSettings {
            // Insertion order is kept for toString, while a later line for the same key overwrites
            // the value.
            val values = LinkedHashMap<String, String>()
            for (raw in lines) {
                val line = raw.trim()
                val eq = line.indexOf('=')
                // eq <= 0 skips lines without '=' and lines with an empty key. Keys and values are
                // trimmed: " autostart = 1 " gives autostart → "1".
                if (line.startsWith("#") || eq <= 0) continue
                values[line.substring(0, eq).trim()] = line.substring(eq + 1).trim()
            }
            return RuntimeSettings(values)
        }
    }
}
