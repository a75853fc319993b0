package unnamed

/** What replacing the module's hosts file gave: written, refused because it changed, or failed. */
sealed class HostsWriteResult
