package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What a pointer input handler runs in: the bounds of its node, the touch configuration, and
 * awaitPointerEventScope, which runs a block that reads pointer events one at a time.
 */
public interface InputScope {
    /** Runs block(pointerScope, continuation) with a fresh PointerScope; returns its result or the suspended marker. */
    Object awaitPointerEventScope(Function2 block, Continuation continuation);

    /** Size of the node's bounds, packed ints (width high 32 bits). */
    long getSize();

    /**
     * The touch configuration in effect for the node this handler runs in.
     */
    TouchConfig getViewConfiguration();
}
