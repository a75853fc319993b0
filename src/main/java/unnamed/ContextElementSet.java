package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context as the thread-context helpers fold it: foldWith(op, initial) is
 * CoroutineContext.fold with its arguments in the helpers' order.
 */
public interface ContextElementSet extends CoroutineContext {
    default Object foldWith(Function2 operation, Object initial) {
        // This only swaps the argument order: foldWith(op, init) is fold(init, op).
        return fold(initial, operation);
    }
}
