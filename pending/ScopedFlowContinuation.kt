/*
 * Runs as a two-argument suspend lambda whose first argument is a ProfileSource. It asks the view
 * model's repository to sample a flow for that source, using a handler built from the same source,
 * count and a WaitDuration(5, enabled). It returns the repository's result unchanged, either
 * directly or after resuming at label 1.
 */
package unnamed

class ScopedFlowContinuation(
    val source: ProfilesViewModel,
    val count: Int,
    val enabled: Boolean,
    completion: Continuation,
) : ContinuationBase(2, completion), SuspendFunction2 {
    var label = 0
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1) as ScopedFlowContinuation).invokeSuspend(Unit)

    /**
     * create stores the lambda argument in scope, and invoke runs the new frame from label 0, so
     * each call starts from its own scope.
     */
    override fun create(completion: Continuation, value: Any?): Continuation =
        ScopedFlowContinuation(source, count, enabled, completion).also {
            it.scope = value
        }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = scope as ProfileSource?
        return when (label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                val api = source.repository
                // The source is kept in a local and the field is cleared before the call that may
                // suspend.
                this.scope = null
                label = 1
                val value = api.sampleFlow(
                    scope!!,
                    FlowHandlers.newFlowHandler(
                        scope,
                        count,
                        WaitDuration(5, enabled),
                    ),
                    this,
                )
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // A value returned without suspending is passed straight to the caller; branch 1
                // returns the resumed value instead.
                if (value === suspended) suspended else value
            }
            1 -> {
                Preconditions.throwOnFailure(result)
                result
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
