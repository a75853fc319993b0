package unnamed

/**
 * The hosts file as read, with the managed block that the saved DNS selection makes (null when no
 * selection is saved), so that HostsManager.verify can tell whether the file still holds it.
 */
data class HostsContent(@JvmField val text: String, @JvmField val expectedBlock: String?)
