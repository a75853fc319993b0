/*
 * Settles a drag at the anchor for the given value, either by letting a decay animation run from
 * the current offset with the stored velocity or by easing straight to the anchor.
 */
package unnamed

internal class FloatAnimationCoroutine(
  val owner: DragState,
  val step: Float,
  val easing: MotionSpec,
  val valueSource: FloatHolder,
  val decaySpec: DecaySpec,
) {
  suspend fun invoke(animationState: DragScope, source: DragAnchors, value: Any?) {
    val targetValue = source.positionOf(value)
    if (targetValue.isNaN()) return
    val current = FloatHolder(0)
    // A NaN offset counts as 0, so an unplaced drag still starts from zero.
    val start = if (owner.offset.floatValue.isNaN()) 0f else owner.offset.floatValue
    current.value = start
    if (start == targetValue) return
    // Moving away from the target or without velocity: animate straight to it
    if ((targetValue - start) * step < 0f || step == 0f) {
      animateToAnchor(owner, step, animationState, source, value, easing)
      valueSource.value = 0f
      return
    }
    val decayed = decayTarget(decaySpec, start, step)
    // The comparison follows the direction of motion: with step 500, decayed 320 and target 300,
    // the decay passes the target, so decay is used.
    val reachesTarget = if (step > 0f) decayed >= targetValue else decayed <= targetValue
    if (reachesTarget) {
      animateDecay(
        animationStateOf(current.value, step),
        decaySpec,
        false,
        DecayFrameCallback(targetValue, current, animationState, valueSource, 2),
      )
    } else {
      animateToAnchor(owner, step, animationState, source, value, easing)
      valueSource.value = 0f
    }
  }
}
