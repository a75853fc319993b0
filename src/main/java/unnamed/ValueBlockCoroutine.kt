package unnamed

/**
 * The job that collectLatest launches for each value: it runs action(value) and ends when the
 * action does (or is cancelled when the next value comes). The collector passes the scope it
 * launches in, kept for the frames made by create, and the shrunk lambda's kind (1).
 */
class ValueBlockCoroutine(
    val action: SuspendFunction2,
    val value: Any?,
    val scope: Any?,
    completion: Continuation?,
    val kind: Int,
) : ContinuationBase(2, completion), SuspendFunction2 {
    var label = 0

    /**
     * The new frame keeps this.value and does not use the value argument; its label starts at 0.
     */
    override fun create(completion: Continuation, value: Any?): Continuation =
        ValueBlockCoroutine(action, this.value, scope, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1) as ValueBlockCoroutine).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                RuntimeHelpers.throwOnFailure(result)
                // Set before the call, so a resume after suspension enters branch 1.
                label = 1
                val outcome = action.invoke(value, this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
            }
            // After a resume, the action's result is dropped and Unit is returned.
            1 -> RuntimeHelpers.throwOnFailure(result)
            else -> ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
