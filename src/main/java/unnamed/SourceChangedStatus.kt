package unnamed

/** The config changed on disk since it was read; nothing was written. */
object SourceChangedStatus : SaveStatus {
    /**
     * No write happened, so callers get SOURCE_CHANGED rather than a success.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.SOURCE_CHANGED
}
