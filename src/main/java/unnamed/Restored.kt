package unnamed

/** Writing failed and the previous hosts file was restored. */
object Restored : HostsStatus() {
    override fun toString(): String = "Restored"
}
