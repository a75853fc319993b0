package unnamed

/** The candidate now stands under the preset name. */
object Promoted : PromotionResult()
