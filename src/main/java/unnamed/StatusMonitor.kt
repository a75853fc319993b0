package unnamed

/** Watches the session that a status screen's reads belong to. */
interface StatusMonitor {
    /**
     * This is the session whose reads a status screen counts as its own.
     */
    val session: StatusSession
}
