package unnamed

/** A write or restart failed and the previous text could not be written back. */
object RollbackFailedStatus : SaveStatus {
    /**
     * Always reports ROLLBACK_FAILED as the outcome of this save.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.ROLLBACK_FAILED
}
