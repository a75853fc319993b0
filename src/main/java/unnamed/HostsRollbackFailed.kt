package unnamed

/** Writing failed and the old file could not be put back. */
object HostsRollbackFailed : HostsSaveResult() {
    /**
     * Prints just the name instead of the default class and hash.
     */
    override fun toString(): String = "HostsRollbackFailed"
}
