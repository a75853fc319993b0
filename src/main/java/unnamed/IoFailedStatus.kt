package unnamed

/** The config could not be read through the root shell. */
object IoFailedStatus : SaveStatus {
    /**
     * A getter, but it always yields IO_FAILED.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.IO_FAILED
}
