package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspending waits for the state machines (a pause of some milliseconds, a wait that only ends
 * by cancellation) and the flow that drops repeated values.
 */
public final class AsyncUtils {
    private AsyncUtils() {
    }

    /** Suspends for the given milliseconds; returns COROUTINE_SUSPENDED or Unit when not positive. */
    public static Object pause(long millis, Continuation continuation) {
        return DelayKt.delay(millis, BaseContinuation.forLibrary(continuation));
    }

    /** Suspends until the coroutine is cancelled; it never resumes normally. */
    public static Object suspendForever(Continuation continuation) {
        // awaitCancellation only ends by throwing CancellationException, so code after this call
        // runs only in finally blocks.
        return DelayKt.awaitCancellation(BaseContinuation.forLibrary(continuation));
    }

    /** The flow without values equal to the one emitted just before. */
    public static Flow distinctValues(Flow flow) {
        // Values are compared with equals. The first value always passes.
        return FlowKt.distinctUntilChanged(flow);
    }
}
