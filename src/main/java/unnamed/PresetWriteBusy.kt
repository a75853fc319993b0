package unnamed

/** Another preset operation held the module's lock. */
object PresetWriteBusy : PresetWriteResult() {
    /**
     * Reported as BUSY, the same outcome as PresetBusy.
     */
    override fun outcome() = PresetOutcome.BUSY
}
