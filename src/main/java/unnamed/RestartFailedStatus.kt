package unnamed

/** The service did not come back with the profiles; the previous text was written back. */
object RestartFailedStatus : SaveStatus {
    /**
     * Always reports RESTART_FAILED as the outcome of this save.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.RESTART_FAILED
}
