package unnamed

/** The promotion was refused before the preset was touched. */
data class PromotionRejected(@JvmField val reason: PresetRejection) : PromotionResult()
