package unnamed

import java.security.MessageDigest

/**
 * The active preset read as strategies: the file's path and text, a fingerprint of the text (to
 * tell whether the file changed under the editor), the blob names declared before the first
 * strategy, the lines before the first strategy, and the strategies themselves.
 */
class StrategyConfig(
    @JvmField val path: String,
    @JvmField val text: String,
    @JvmField val fingerprint: String,
    @JvmField val blobs: Set<String>,
    @JvmField val header: List<String>,
    profiles: List<StrategyEntry>,
) {
    @JvmField
    val entries: ArrayList<StrategyEntry> = ArrayList(profiles)

    /** A config whose file has no lines before its first strategy. */
    constructor(path: String, text: String, fingerprint: String, blobs: Set<String>, profiles: List<StrategyEntry>) :
        this(path, text, fingerprint, blobs, emptyList(), profiles)

    /** The same file with other entries. */
    fun withEntries(newEntries: List<StrategyEntry>): StrategyConfig =
        StrategyConfig(path, text, fingerprint, blobs, header, newEntries)

    /**
     * The file text of this config: the header, then the entries (each one's comments first)
     * separated by --new lines.
     */
    fun render(): String = buildString {
        header.forEach { append(it).append('\n') }
        entries.forEachIndexed { index, entry ->
            if (index > 0) append("--new\n")
            entry.comments.forEach { append(it).append('\n') }
            entry.lines().forEach { append(it).append('\n') }
        }
    }

    companion object {
        /**
         * Reads preset text: blank lines are dropped; comment lines and --blob= lines before the
         * first strategy argument form the header; --new separates strategies, and a comment line
         * after the header goes with the strategy it stands in. unnamed(n) names an entry without
         * a --name= line.
         */
        @JvmStatic
        fun parse(path: String, text: String, unnamed: (Int) -> String): StrategyConfig {
            val lines = text.replace("\r\n", "\n").split('\n').map { it.trim() }.filter { it.isNotEmpty() }
            val header = lines.takeWhile { it.startsWith("#") || it.startsWith("--blob=") }
            val blobs = header.filter { it.startsWith("--blob=") }
                .map { it.removePrefix("--blob=").substringBefore(':') }.toSet()
            val blocks = ArrayList<MutableList<String>>()
            var current = ArrayList<String>()
            for (line in lines.drop(header.size)) {
                if (line == "--new") {
                    blocks.add(current)
                    current = ArrayList()
                } else {
                    current.add(line)
                }
            }
            blocks.add(current)
            val entries = blocks.filter { block -> block.any { !it.startsWith("#") } }.mapIndexed { index, block ->
                val name = block.firstOrNull { it.startsWith("--name=") }?.removePrefix("--name=")
                StrategyEntry(
                    name ?: unnamed(index + 1),
                    name != null,
                    block.none { it == "--skip" },
                    ArrayList(block.filter { !it.startsWith("--name=") && it != "--skip" && !it.startsWith("#") }),
                    block.filter { it.startsWith("#") },
                )
            }
            return StrategyConfig(path, text, fingerprintOf(text), blobs, header, entries)
        }

        @JvmStatic
        fun fingerprintOf(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
