package unnamed

/** Other modules also replace the hosts file; their names are listed. */
data class HostsConflict(@JvmField val conflicts: List<String>) : HostsStatus()
