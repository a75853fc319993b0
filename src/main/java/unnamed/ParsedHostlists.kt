package unnamed

/**
 * An imported hostlist ready to be written: the file name it is stored under and its host
 * entries, one per line, in file order.
 */
data class ParsedHostlists(@JvmField val name: String, @JvmField val entries: List<String>) : ParseOutcome {
    /** The file content written to the device: one entry a line, ending in a newline. */
    fun content(): String = if (entries.isEmpty()) "" else entries.joinToString("\n", postfix = "\n")
}
