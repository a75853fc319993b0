package unnamed

/** The file already held the profiles; the running service restarted with them. */
object AppliedStatus : SaveStatus {
    /**
     * Fixed outcome: every AppliedStatus reports APPLIED.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.APPLIED
}
