package unnamed

/**
 * The result of a preset operation: its outcome and, for a refused write, the rejection. The fixed
 * results (PresetApplied, PresetFailed...) are the values in PresetResults.kt.
 */
class PresetResult(@JvmField val outcome: PresetOutcome, @JvmField val rejection: PresetRejection?) {
    /** A refused write. */
    constructor(rejection: PresetRejection) : this(PresetOutcome.REJECTED, rejection)

    /**
     * The function form matches PresetWriteResult.outcome(), so callers can treat either result
     * the same way.
     */
    fun outcome(): PresetOutcome = outcome

    /**
     * Equality is by value: results built separately with the same outcome and rejection are
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is PresetResult && other.outcome == outcome && other.rejection == rejection

    override fun hashCode(): Int = outcome.hashCode() * 31 + (rejection?.hashCode() ?: 0)

    override fun toString(): String =
        if (rejection == null) "PresetResult($outcome)" else "PresetResult($outcome, $rejection)"
}
