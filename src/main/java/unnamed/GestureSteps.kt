package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The steps that gesture detectors are made of, over a PointerScope: wait for the first pointer
 * to go down, wait for it to go up (or for the gesture to be taken away). The @JvmStatic forms
 * take the caller's continuation, for the hand-written state machines; they return the result or
 * the suspended marker.
 */
object GestureSteps {
    /** awaitFirstDown with its defaults (an unconsumed down, Main pass); mask names the defaulted arguments. */
    @JvmStatic
    fun awaitFirstDown(scope: Any?, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? =
        awaitFirstDown(scope, true, EventPass.Main, continuation)

    @JvmStatic
    fun awaitFirstDown(scope: Any?, requireUnconsumed: Boolean, pass: EventPass?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val pointerScope = scope as PointerScope
        // A null pass falls back to Main.
        return suspend { firstDown(pointerScope, requireUnconsumed, pass ?: EventPass.Main) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }

    /** waitForUpOrCancellation: the up change, or null when the gesture was consumed or left the bounds. */
    @JvmStatic
    fun waitForUp(scope: Any?, pass: EventPass?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val pointerScope = scope as PointerScope
        // A null pass falls back to Main.
        return suspend { upOrCancel(pointerScope, pass ?: EventPass.Main) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The next event reaching the scope's node in pass. */
    suspend fun awaitEvent(scope: PointerScope, pass: EventPass): PointerBatch =
        scope.awaitPointerEvent(pass) as PointerBatch

    /** Waits until every pointer of an event went down (unconsumed if required); returns the first change. */
    suspend fun firstDown(scope: PointerScope, requireUnconsumed: Boolean, pass: EventPass): PointerChange {
        while (true) {
            val event = awaitEvent(scope, pass)
            // Every change in the event must be a down, so an event that still has an earlier
            // pointer pressed keeps the loop waiting.
            val allDown = event.events.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() }
            // all() is true for an empty event, so an empty batch has to be skipped explicitly.
            if (allDown && event.events.isNotEmpty()) {
                return event.events[0]
            }
        }
    }

    /**
     * Waits until every pointer is up and returns the first change; null when a change was consumed
     * or moved out of the bounds first (the gesture went to someone else).
     */
    suspend fun upOrCancel(scope: PointerScope, pass: EventPass): PointerChange? {
        while (true) {
            val event = awaitEvent(scope, pass)
            // The same empty check applies: all() alone would take an empty event for an up.
            if (event.events.isNotEmpty() && event.events.all { it.changedToUp() }) {
                return event.events[0]
            }
            // The size is read for each event, so a resize during the gesture moves the bounds.
            val size = scope.size
            // A change that is consumed, or a pointer outside the bounds, in the given pass means
            // the gesture has gone elsewhere.
            if (event.events.any { it.isConsumed || it.isOutOfBounds(size) }) {
                return null
            }
            // A later node may consume the move in the Final pass: that cancels too.
            val finalEvent = awaitEvent(scope, EventPass.Final)
            if (finalEvent.events.any { it.isConsumed }) {
                return null
            }
        }
    }

    /** Runs block in a new PointerScope of the input scope. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> eventScope(input: InputScope, block: suspend (PointerScope) -> T): T =
        input.awaitPointerEventScope { s: Any?, k: Any? ->
            block.startCoroutineUninterceptedOrReturn(s as PointerScope, k as kotlin.coroutines.Continuation<T>)
        } as T

    /** Runs block; a TimeoutCancellation ends its wait for events after timeMillis. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withTimeout(scope: PointerScope, timeMillis: Long, block: suspend () -> T): T =
        scope.runWithTimeout(timeMillis) { _: Any?, k: Any? ->
            block.startCoroutineUninterceptedOrReturn(k as kotlin.coroutines.Continuation<T>)
        } as T

    /** withTimeout giving null when the time runs out. */
    suspend fun <T> withTimeoutOrNull(scope: PointerScope, timeMillis: Long, block: suspend () -> T): T? =
        try {
            // Only TimeoutCancellation becomes null; any other exception, ordinary cancellation
            // included, propagates.
            withTimeout(scope, timeMillis, block)
        } catch (e: TimeoutCancellation) {
            null
        }

    /** Runs gesture repeatedly; after each one, waits until every pointer is up before the next. */
    suspend fun eachGesture(input: InputScope, gesture: suspend (PointerScope) -> Unit): Nothing {
        while (true) {
            // Each gesture gets a new PointerScope. The loop never returns, so only cancellation
            // ends it.
            eventScope(input) { scope ->
                gesture(scope)
                // Waiting in the Final pass lets other handlers see these events first, and the
                // next gesture starts only after every pointer has lifted.
                while (scope.currentChanges().any { it.pressed }) {
                    awaitEvent(scope, EventPass.Final)
                }
            }
        }
    }
}
