package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * The thread-context elements of a context (the ThreadContextElements it holds, counted or the
 * single one), as kotlinx computes them once so that a collector's context can be entered
 * cheaply on each emission.
 */
public final class ThreadContextUtils {
    private ThreadContextUtils() {
    }

    /**
     * This calls kotlinx's internal function directly. The result is an Object: a count or a
     * single element, depending on the context.
     */
    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }
}
