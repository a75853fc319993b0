/*
 * Runs as a four-argument suspend lambda that springs the owner's float value toward a target
 * measured from a FloatSource. invoke builds a fresh frame carrying owner, tolerance and spec,
 * then stores the state, source and layout arguments on it. At label 0, a NaN target ends the call
 * at once. Otherwise the start value comes from the host state and SpringAnimation.run drives the
 * animation, writing each value through a FloatPairSetter bound to the state. Label 1 only handles
 * the resume after the animation suspended.
 */
package unnamed

class AnimatedFloatContinuation(
    val owner: FloatAnimationOwner,
    val tolerance: Float,
    val spec: SpringSpec,
    completion: Continuation,
) : ContinuationBase(4, completion), SuspendFunction4 {

    var label = 0
    var animationState: FloatAnimationState? = null
    var valueSource: FloatSource? = null
    var layout: FloatAnimationCoroutine? = null

    /**
     * The receiver is never run itself; each call gets its own frame so label and fields are not
     * shared between concurrent animations.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        val state = a as FloatAnimationState
        val source = b as FloatSource
        val target = c as FloatAnimationCoroutine
        val completion = d as Continuation
        val continuation = AnimatedFloatContinuation(owner, tolerance, spec, completion)
        continuation.animationState = state
        continuation.valueSource = source
        continuation.layout = target
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                val state = this.animationState
                val target = valueSource!!.measure(layout)
                // A NaN target returns Unit before the host value is read or any animation starts.
                if (target.isNaN()) {
                    return Unit
                }

                val value = ValueHolder(0)
                val currentState = owner
                // Start from the current value, treating NaN as zero.
                value.value = if (currentState.host.state.value.isNaN()) 0f else currentState.host.state.value

                val applyTarget = FloatPairSetter(state, value, 1)
                // The state is already captured in applyTarget and branch 1 never reads these
                // fields, so they are cleared before suspending.
                this.animationState = null
                this.valueSource = null
                // The label is set before the call so that a resume after suspension enters branch
                // 1 instead of restarting.
                label = 1
                if (
                    SpringAnimation.run(
                        value.value,
                        target,
                        tolerance,
                        spec,
                        applyTarget,
                        this,
                    ) === suspended
                ) {
                    return suspended
                }
            }

            // The resumed path only rethrows a failed result and then falls through to return
            // Unit.
            1 -> Preconditions.throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
