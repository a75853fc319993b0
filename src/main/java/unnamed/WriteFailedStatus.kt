package unnamed

/** Writing the profiles failed or read back different; the previous text was written back. */
object WriteFailedStatus : SaveStatus {
    /**
     * A getter, but it always yields WRITE_FAILED.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.WRITE_FAILED
}
