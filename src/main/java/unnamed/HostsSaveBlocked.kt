package unnamed

/** A module update or removal is pending, so nothing was written. */
object HostsSaveBlocked : HostsSaveResult() {
    /**
     * A reset gives this when PrivilegedExecutor throws AccessBlockedException; the editor stays
     * ready.
     */
    override fun toString(): String = "HostsSaveBlocked"
}
