package unnamed

/** The entries of one page and where the next page starts (null: this was the last page). */
data class PageLoaded(@JvmField val items: List<String>, @JvmField val nextPage: Int?) : PageResult()
