package unnamed

/** Another lifecycle operation holds the service lock; nothing was written. */
object BlockedStatus : SaveStatus {
    /**
     * Every read gives BLOCKED; the object holds no other state.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.BLOCKED
}
