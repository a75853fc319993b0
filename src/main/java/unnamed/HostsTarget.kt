package unnamed

/**
 * Where the DNS block is written: the hosts file that the module lays over /system/etc/hosts, by
 * path; HostsTargetUnavailable (path null) when the module's file is not there to write.
 */
data class HostsTarget(@JvmField val path: String?)

/** No module hosts file to write (the module is missing or its file is not a plain file). */
@JvmField
val HostsTargetUnavailable = HostsTarget(null)
