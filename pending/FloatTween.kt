/*
 * Runs flings for a snapping scope under the default motion scale context and returns the velocity
 * still left when an offset remains. When the decay distance covers the offset, approach uses a
 * decay animation; otherwise it animates to the target with the interpolator.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

internal class FloatTween(
  val scope: SnapProvider,
  val interpolator: MotionSpec,
) : MaybeNull {
  val context = defaultMotionScale

  override suspend fun performFling(u: FlingScope, value: Float): Float {
    return flingWithCallback(u, value, ignoreRemaining)
  }

  override fun equals(other: Any?): Boolean {
    if (other is FloatTween) {
      if (other.interpolator == this.interpolator) {
        // Equality needs an equal interpolator and the very same scope instance.
        return other.scope === this.scope
      }
    }
    return false
  }

  override fun hashCode(): Int {
    return ((interpolator.hashCode() * 31) + ticker.hashCode()) * 31 + scope.hashCode()
  }

  suspend fun approach(u: FlingScope, offset: Float, velocity: Float, callback: ApproachCallback): AnimState {
    // A zero offset or zero velocity gives a state at once, with no animation.
    if (abs(offset) == 0f || abs(velocity) == 0f) {
      return animationStateOf(offset, velocity)
    }
    // Decay only when it carries the fling at least as far as the offset
    val animation = if (abs(decayTarget(ticker, 0f, velocity)) >= abs(offset)) {
      DecayApproach(8)
    } else {
      TargetApproach(2, interpolator)
    }
    return animation.animate(u, offset, velocity, callback).state
  }

  suspend fun flingInScope(u: FlingScope, velocity: Float, onRemaining: (Float) -> Unit): FlingResult {
    val result = withContext(context) {
      settleFling(this@FloatTween, velocity, onRemaining, u)
    }
    // onRemaining is reported as 0 once settleFling returns, after whatever it reported during the
    // fling.
    onRemaining(0f)
    return result
  }

  suspend fun flingWithCallback(u: FlingScope, velocity: Float, onRemaining: (Float) -> Unit): Float {
    val result = flingInScope(u, velocity, onRemaining)
    val remaining = result.offset.toFloat()
    val state = result.state
    // The remaining velocity is returned only when an offset is left; otherwise the result is 0.
    return if (remaining != 0f) (state.velocity as Number).toFloat() else 0f
  }
}
