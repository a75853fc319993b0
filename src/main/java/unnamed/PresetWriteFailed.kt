package unnamed

/** The root write failed. */
object PresetWriteFailed : PresetWriteResult() {
    /**
     * Reported as FAILED, the same outcome as PresetFailed.
     */
    override fun outcome() = PresetOutcome.FAILED
}
