package unnamed

/** The root shell could not back up or replace the hosts file; it may be partly written. */
object HostsWriteFailed : HostsWriteResult() {
    /**
     * A single instance: check it with is or identity.
     */
    override fun toString(): String = "HostsWriteFailed"
}
