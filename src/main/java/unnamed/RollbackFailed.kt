package unnamed

/** Writing failed and the previous hosts file could not be restored. */
object RollbackFailed : HostsStatus() {
    /**
     * Fixed name, so logs show the state, not an object hash.
     */
    override fun toString(): String = "RollbackFailed"
}
