package unnamed

/** The write was refused before anything changed. */
data class PresetWriteRejected(@JvmField val reason: PresetRejection) : PresetWriteResult() {
    /**
     * outcome() drops the reason and reports only REJECTED.
     */
    override fun outcome() = PresetOutcome.REJECTED
}
