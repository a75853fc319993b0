package unnamed

/** The hosts file no longer holds the text it was read with, so it was left alone. */
object HostsWriteDenied : HostsWriteResult() {
    /**
     * A single instance: check it with is or identity.
     */
    override fun toString(): String = "HostsWriteDenied"
}
