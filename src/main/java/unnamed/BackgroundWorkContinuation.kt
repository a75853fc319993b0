/*
 * Runs as a one-argument suspend lambda that executes block, wrapped in DelayedInvokeContinuation,
 * on another dispatcher and returns its result. Variant 0 uses Dispatchers.Default with wrapper
 * kind 1; any other variant uses Dispatchers.IO with wrapper kind 2. Label 0 starts the work and
 * label 1 returns the value after a resume.
 */
package unnamed

class BackgroundWorkContinuation(
    val block: LambdaFunction,
    completion: Continuation,
    val variant: Int,
) : ContinuationBase(1, completion), LambdaFunction {
    var label = 0

    override fun invoke(value: Any?): Any? {
        val continuation = value as Continuation
        // Any non-zero variant becomes 1 in the new frame, and 1 still takes the IO branch.
        return if (variant == 0) {
            BackgroundWorkContinuation(block, continuation, 0).invokeSuspend(Unit)
        } else {
            BackgroundWorkContinuation(block, continuation, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> when (label) {
                0 -> {
                    Preconditions.throwOnFailure(result)
                    val dispatcher = kotlinx.coroutines.Dispatchers.Default
                    // The label is set before Coroutines.run so that a resume after suspension
                    // returns the result from branch 1.
                    label = 1
                    val delayed = DelayedInvokeContinuation(block, null, 1)
                    val value = Coroutines.run(dispatcher, delayed, this)
                    if (value === suspended) suspended else value
                }

                1 -> {
                    Preconditions.throwOnFailure(result)
                    result
                }
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                0 -> {
                    Preconditions.throwOnFailure(result)
                    val dispatcher = kotlinx.coroutines.Dispatchers.IO
                    label = 1
                    val delayed = DelayedInvokeContinuation(block, null, 2)
                    // Returning the run result as is also passes the suspension marker upward,
                    // which has the same effect as the explicit check in variant 0.
                    Coroutines.run(dispatcher, delayed, this)
                }
                1 -> {
                    Preconditions.throwOnFailure(result)
                    result
                }
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
