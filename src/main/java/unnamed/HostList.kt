package unnamed

/**
 * One hostlist file of the module (its file name under lists/) and how many host entries it
 * holds.
 */
data class HostList(@JvmField val name: String, @JvmField val entryCount: Int)
