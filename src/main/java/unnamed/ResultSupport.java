package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Turns a coroutine's completion state into the result that resumes its caller: a failed state
 * becomes a failure result carrying its cause, any other state is the value itself.
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static Object unwrapResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            // Wrapped as a failure result, so resuming the caller with it rethrows the cause
            // there.
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        // Any other state, including null, passes through unchanged.
        return state;
    }
}
