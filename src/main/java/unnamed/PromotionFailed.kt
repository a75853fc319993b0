package unnamed

/** The move itself failed. */
object PromotionFailed : PromotionResult()
