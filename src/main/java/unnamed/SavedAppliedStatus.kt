package unnamed

/** Written, and the running service restarted with the profiles. */
object SavedAppliedStatus : SaveStatus {
    /**
     * A getter, not a stored field; this status always reports SAVED_AND_APPLIED.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.SAVED_AND_APPLIED
}
