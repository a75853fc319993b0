package unnamed

/**
 * A flow collector as the hand-written state machines implement it (kotlinx's FlowCollector with
 * the continuation written out): emit hands one value on and returns COROUTINE_SUSPENDED while
 * that is still going on, or Unit when it is done.
 */
interface ValueCollector {
    /**
     * When COROUTINE_SUSPENDED comes back, the outcome arrives later through continuation.
     */
    fun emit(value: Any?, continuation: CoroutineContinuation): Any?
}
