package unnamed

/** The draft was written and read back as text. */
data class HostsSaved(@JvmField val text: String) : HostsSaveResult()
