package unnamed

/** Whether a candidate file was moved over its preset. */
sealed class PromotionResult
