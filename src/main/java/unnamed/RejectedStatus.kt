package unnamed

/** The config is refused as a target (e.g. it is a symlink); reason says why. */
data class RejectedStatus(@JvmField val reason: PresetRejection) : SaveStatus {
    /**
     * Always REJECTED, whatever the reason; reason tells the cases apart.
     */
    override val outcome: MutationOutcome get() = MutationOutcome.REJECTED
}
