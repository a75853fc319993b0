package unnamed

/** The operation failed with an error that is shown as text. */
data class Failure(@JvmField val error: Throwable) : HostsStatus()
