package unnamed

/** The new hosts text was written in place of the one that was read. */
object HostsWriteSuccess : HostsWriteResult() {
    /**
     * A single instance: check it with is or identity.
     */
    override fun toString(): String = "HostsWriteSuccess"
}
