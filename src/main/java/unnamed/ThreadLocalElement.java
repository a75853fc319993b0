package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * A context element that sets thread-local state while its coroutine runs on a thread:
 * updateContext installs it and gives the old state, restoreContext puts the old state back.
 */
public interface ThreadLocalElement extends ThreadContextElement<Object> {
    /**
     * This updates through ThreadContextElement. The value returned here is the oldState that
     * restoreContext must later receive.
     */
    default Object updateContext(CoroutineContext context) {
        return updateThreadContext(context);
    }

    default void restoreContext(CoroutineContext context, Object oldState) {
        restoreThreadContext(context, oldState);
    }
}
