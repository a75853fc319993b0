package unnamed

/**
 * The operation was refused before anything changed: a module update or removal is pending (the
 * first commit's name; its message is the caller's "blocked" text).
 */
object Restored : HostsStatus() {
    /**
     * Returns the object itself, for callers that expect a static INSTANCE.
     */
    val INSTANCE: Restored get() = this

    override fun toString(): String = "Restored"
}
