package unnamed

/** Animation specs for motion between two values: standard is 300 ms with the standard easing. */
object MotionSpecs {
    @JvmField
    val standard: AnimationSpec = TweenSpec(300, MotionTokens.STANDARD_EASING)
}
