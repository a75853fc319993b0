package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A Kotlin suspend block in the shape of the hand-written suspend lambdas (a LambdaFunction
 * taking its continuation), so view models run both kinds through one runOperation.
 */
class StepLambda(private val block: suspend () -> Unit) : LambdaFunction {
    /**
     * p1 must be the caller's continuation; the result is the block's value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? = block.startCoroutineUninterceptedOrReturn(p1 as Continuation)
}
