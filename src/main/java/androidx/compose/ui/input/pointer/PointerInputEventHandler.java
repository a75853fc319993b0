package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The suspending body of a pointer input node: invoke(scope, continuation) runs with the node's
 * input scope (unnamed.InputScope) as receiver, in a coroutine that the node starts at its first
 * pointer event and cancels when it detaches.
 */
public interface PointerInputEventHandler extends Function2<Object, Object, Object> {
    /** Runs the handler in scope; returns its result or the suspended marker. */
    default Object handle(Object scope, Continuation continuation) {
        // This only forwards, so implementations write invoke alone; both arguments pass
        // unchanged.
        return invoke(scope, continuation);
    }
}
