package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.sqrt

/**
 * Drag detection over a PointerScope: awaitDrag waits, within a timeout, until the pressed
 * pointer has moved further than the touch slop (reporting the change and the distance beyond the
 * slop to onSlop, which consumes the change to accept the drag). Also the timer behind
 * PointerScope.runWithTimeout.
 */
object GestureDetection {
    /** Starts the timer of a timeout: after timeMillis the scope's waiting awaiter gets a TimeoutCancellation. */
    @JvmStatic
    fun startTimeout(scope: PointerScope, timeMillis: Long): Job =
        scope.node.coroutineScope.launch {
            // The last 8 ms are waited separately, so events already queued for the same frame are
            // seen before the timeout.
            delay(timeMillis - 8L)
            // For timeMillis under 8, the first delay is not positive and returns at once, so the
            // whole wait is about 8 ms.
            delay(8L)
            // The waiting awaiter resumes with this exception, and withTimeoutOrNull turns it into
            // null.
            scope.fail(TimeoutCancellation(timeMillis))
        }

    /**
     * Waits up to timeoutMillis for the pressed pointer to pass the touch slop; returns the change
     * that onSlop consumed, or null (timed out, lifted, or taken by another node).
     */
    @JvmStatic
    fun awaitDrag(scope: Any?, timeoutMillis: Long, onSlop: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val pointerScope = scope as PointerScope
        @Suppress("UNCHECKED_CAST")
        val callback = onSlop as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
        return suspend {
            // With no pressed pointer there is nothing to drag, so null is returned without
            // waiting.
            val pressed = pointerScope.currentChanges().firstOrNull { it.pressed }
            if (pressed == null) {
                null
            } else {
                GestureSteps.withTimeoutOrNull(pointerScope, timeoutMillis) {
                    awaitTouchSlop(pointerScope, pressed.pointerId, callback)
                }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** awaitTouchSlopOrCancellation for pointerId, following another pressed pointer if it lifts. */
    suspend fun awaitTouchSlop(
        scope: PointerScope,
        pointerId: Long,
        onSlop: kotlin.jvm.functions.Function2<Any?, Any?, Any?>
    ): PointerChange? {
        val slop = scope.viewConfiguration().touchSlop
        var pointer = pointerId
        var totalX = 0f
        var totalY = 0f
        while (true) {
            val event = GestureSteps.awaitEvent(scope, EventPass.Main)
            // If the tracked pointer is missing from the event, detection ends with null.
            val drag = event.events.firstOrNull { it.pointerId == pointer } ?: return null
            // Another node consumed the change first, so the drag belongs to it.
            if (drag.isConsumed) {
                return null
            }
            // When the tracked pointer lifts, detection follows any pointer that is still pressed;
            // if none is, it ends.
            if (drag.changedToUpIgnoreConsumed()) {
                val other = event.events.firstOrNull { it.pressed } ?: return null
                pointer = other.pointerId
                continue
            }
            // Movement accumulates from the start, or from the last crossing of the slop that
            // onSlop did not accept.
            totalX += PointerChange.x(drag.position) - PointerChange.x(drag.previousPosition)
            totalY += PointerChange.y(drag.position) - PointerChange.y(drag.previousPosition)
            val distance = sqrt(totalX * totalX + totalY * totalY)
            // distance > 0 prevents the division below from running on zero movement when slop is
            // 0.
            if (distance >= slop && distance > 0f) {
                // Example: slop 8 and total (6, 8) give distance 10, so the overshoot is (6 - 4.8,
                // 8 - 6.4) = (1.2, 1.6), the 2 px beyond the slop in the same direction.
                val overX = totalX - totalX / distance * slop
                val overY = totalY - totalY / distance * slop
                onSlop.invoke(drag, java.lang.Long.valueOf(PointerChange.offset(overX, overY)))
                if (drag.isConsumed) {
                    return drag
                }
                // onSlop did not consume the change, so this crossing is rejected and counting
                // starts over.
                totalX = 0f
                totalY = 0f
            } else {
                // Later nodes get the Final pass; if one of them consumed the change there, the
                // drag belongs to it.
                GestureSteps.awaitEvent(scope, EventPass.Final)
                if (drag.isConsumed) {
                    return null
                }
            }
        }
    }
}
