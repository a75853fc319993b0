package unnamed

/** The text of the main or warnings log. */
data class TabLogLoaded(@JvmField val text: String) : TabLogResult()
