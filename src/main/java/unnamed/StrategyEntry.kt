package unnamed

/**
 * One strategy (an nfqws2 profile) of the active preset: its name (from its --name= line, or a
 * numbered one when the file names none), whether it is enabled (no --skip line), its other
 * arguments in file order, one per element, and the comment lines of its part of the file.
 */
data class StrategyEntry(
    @JvmField val name: String,
    @JvmField val named: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val args: ArrayList<String>,
    @JvmField val comments: List<String>,
) {
    /** The desync values of the entry: the text after each --lua-desync=. */
    fun desyncs(): List<String> = args.filter { it.startsWith(DESYNC_PREFIX) }.map { it.removePrefix(DESYNC_PREFIX) }

    /** The entry's lines as the preset file holds them. */
    fun lines(): List<String> = buildList {
        if (named) add("--name=$name")
        if (!enabled) add("--skip")
        addAll(args)
    }

    companion object {
        const val DESYNC_PREFIX = "--lua-desync="
    }
}
