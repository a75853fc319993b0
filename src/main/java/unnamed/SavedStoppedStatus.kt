package unnamed

/** Written; the service is stopped, so it takes the profiles at its next start. */
object SavedStoppedStatus : SaveStatus {
    /**
     * Only SAVED: a stopped service has not yet applied the profiles.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.SAVED
}
