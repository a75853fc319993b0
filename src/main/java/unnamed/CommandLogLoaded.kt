package unnamed

/**
 * The service's command line: output is the text shown (one option a line), source the line as
 * read from its state file.
 */
data class CommandLogLoaded(@JvmField val output: String, @JvmField val source: String) : CommandLogResult()
