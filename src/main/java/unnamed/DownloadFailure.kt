package unnamed

/** A release asset could not be downloaded, for the given reason. */
data class DownloadFailure(@JvmField val reason: DownloadError) : UpdateFailure
