package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Gesture detectors run by pointer input handlers: detectTaps calls onTap with the position of
 * each tap (a down and an up inside the bounds that nobody consumed), for as long as the handler
 * runs.
 */
object GestureDetectors {
    @JvmStatic
    fun detectTaps(scope: Any?, onTap: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val input = scope as InputScope
        @Suppress("UNCHECKED_CAST")
        val callback = onTap as kotlin.jvm.functions.Function1<Any?, Any?>?
        return suspend {
            GestureSteps.eachGesture(input) { pointerScope ->
                GestureSteps.firstDown(pointerScope, false, EventPass.Main)
                // null when the press was consumed or left the bounds, and then no tap is
                // reported.
                val up = GestureSteps.upOrCancel(pointerScope, EventPass.Main)
                if (up != null) {
                    // The up is consumed before onTap runs.
                    up.consume()
                    callback?.invoke(java.lang.Long.valueOf(up.position))
                }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
