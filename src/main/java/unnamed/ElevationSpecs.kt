package unnamed

/**
 * Elevation changes: rising into a press, drag, hover or focus uses incoming; settling back
 * uses outgoing, or hoverOutgoing when leaving a hover.
 */
object ElevationSpecs {
    /**
     * Both settling specs share this curve. Leaving a hover takes 120 ms instead of 150.
     */
    private val outgoingEasing = Easing(0.40f, 0.00f, 0.60f, 1.00f)

    @JvmField
    val incoming: AnimationSpec = TweenSpec(120, 0, Easings.STANDARD)

    @JvmField
    val outgoing: AnimationSpec = TweenSpec(150, 0, outgoingEasing)

    @JvmField
    val hoverOutgoing: AnimationSpec = TweenSpec(120, 0, outgoingEasing)
}
