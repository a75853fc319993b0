package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * The tooltip box's pointer input: every gesture on the anchor runs StateCollectLoop, which shows
 * the state's tooltip while a touch or stylus press outlasts the long-press time. Two of these are
 * equal when they show the same state.
 */
class TipLongPress(@JvmField val state: TipState) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val input = p1 as InputScope
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as kotlin.coroutines.Continuation<Any?>
        // Starts run on the caller's continuation; the result is either run's value or the
        // suspension marker.
        return suspend { run(input) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Returns Nothing: it never ends normally, only through an exception such as cancellation.
     */
    private suspend fun run(input: InputScope): Nothing = coroutineScope {
        GestureSteps.eachGesture(input) { scope ->
            suspendCoroutineUninterceptedOrReturn<Any?> { StateCollectLoop(this, state, null).invoke(scope, it) }
        }
    }

    /**
     * State is compared by identity, matching the identityHashCode in hashCode.
     */
    override fun equals(other: Any?): Boolean = other is TipLongPress && other.state === state

    override fun hashCode(): Int = System.identityHashCode(state)
}
