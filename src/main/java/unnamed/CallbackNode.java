package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The node of a pointer input modifier: it holds the element's suspend callback (receiver: the
 * InputScope) and delegates the event handling to an InputNode whose handler (a NodeLambda) runs
 * the callback held here at the time the handler starts.
 */
public final class CallbackNode extends DelegatingNode {
    /**
     * Mutable, so a replaced callback takes effect the next time the handler starts.
     */
    public Function2 callback;
}
