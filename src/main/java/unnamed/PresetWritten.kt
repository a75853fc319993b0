package unnamed

/** The preset file now holds the text. */
object PresetWritten : PresetWriteResult() {
    /**
     * A written file counts as SAVED; applying it is a separate step.
     */
    override fun outcome() = PresetOutcome.SAVED
}
