package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The pointer input block of a text context menu (ModifierAndProfileUtils.J): a press held for the long-press timeout
 * where accepts(position) holds opens the menu (onOpen(position)); a tap closes it (onClose, when
 * given). key identifies what the menu belongs to: two blocks with the same key and callbacks are
 * equal. The callbacks are suspend lambdas taking the position (a packed offset) and the
 * continuation.
 */
class ContextMenuGesture(
    @JvmField val key: Any?,
    @JvmField val onOpen: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    @JvmField val onClose: kotlin.jvm.functions.Function2<Any?, Any?, Any?>?,
    @JvmField val accepts: kotlin.jvm.functions.Function1<Any?, Any?>,
) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val input = p1 as InputScope
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as kotlin.coroutines.Continuation<Any?>
        // run starts in the caller's frame. If it suspends, this returns the suspension marker.
        return suspend { run(input) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run(input: InputScope): Nothing {
        // This private sentinel marks a timeout. A null from withTimeoutOrNull can only mean the
        // timeout fired, because a null upOrCancel is mapped to Unit.
        val timedOut = Any()
        GestureSteps.eachGesture(input) { scope ->
            val down = GestureSteps.firstDown(scope, false, EventPass.Main)
            val timeout = scope.viewConfiguration().longPressTimeoutMillis
            val up = GestureSteps.withTimeoutOrNull(scope, timeout) { GestureSteps.upOrCancel(scope, EventPass.Main) ?: Unit }
                ?: timedOut
            // A cancelled press yields Unit, which is neither the sentinel nor a PointerChange, so
            // it neither opens nor closes the menu.
            if (up === timedOut) {
                // The comparison with true is needed because accepts returns Any?. A null or
                // non-Boolean result does not open the menu.
                if (accepts.invoke(java.lang.Long.valueOf(down.position)) == true) {
                    down.consume()
                    call(onOpen, down.position)
                }
            } else if (up is PointerChange) {
                onClose?.let { call(it, up.position) }
            }
        }
    }

    /**
     * The callback gets the continuation itself. A callback that returns at once, like
     * ContextMenuOpener, finishes without suspending.
     */
    private suspend fun call(callback: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, position: Long): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> callback.invoke(java.lang.Long.valueOf(position), continuation) }

    override fun equals(other: Any?): Boolean =
        other is ContextMenuGesture && other.key == key && other.onOpen == onOpen && other.onClose == onClose &&
            other.accepts == accepts

    /**
     * Kotlin's hashCode on a null key or a null onClose gives 0, so nullable fields never throw
     * here.
     */
    override fun hashCode(): Int = ((key.hashCode() * 31 + onOpen.hashCode()) * 31 + onClose.hashCode()) * 31 + accepts.hashCode()
}
