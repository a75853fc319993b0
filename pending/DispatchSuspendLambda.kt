/*
 * A two-argument suspend lambda that reads the offset of scrollTarget, wraps it in a PackedOffset
 * and passes it with spec to owner.dispatch, suspending whenever dispatch suspends. resumeLabel
 * drives a small state machine. Label 0 makes the call, label 1 only rethrows a failure carried in
 * the resumed result, and any other label reports an error and returns null.
 */
package unnamed

class DispatchSuspendLambda(
    val owner: PreferenceStore,
    val spec: FlowDelegate,
    val scrollTarget: ProfileSource,
    completion: Resumable?,
    val variant: Int
) : SuspendLambdaBase(2, completion),
    Invokable2 {
    var resumeLabel = 0

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Resumable, p1) as DispatchSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Resumable?, receiver: Any?): Resumable {
        val target = this.scrollTarget
        // create ignores receiver and maps any nonzero variant to 1, so each copy starts again at
        // resumeLabel 0.
        return DispatchSuspendLambda(owner, spec, target, completion, if (variant == 0) 0 else 1)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val target = this.scrollTarget
        val delegateSpec = this.spec
        val store = this.owner
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = Unit
        when (resumeLabel) {
            0 -> {
                Preconditions.throwOnFailure(result)
                val position = target.offset
                val offset = PackedOffset(position)
                // The label is stored before dispatch so that a resume after suspension lands in
                // branch 1 rather than dispatching again.
                this.resumeLabel = 1
                if (store.dispatch(delegateSpec, offset, this) === suspended) {
                    outcome = suspended
                }
            }

            1 -> {
                Preconditions.throwOnFailure(result)
            }

            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }
}
