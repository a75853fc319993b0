package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The continuation of a suspendCancellableCoroutine written out by hand: it wraps the caller's
 * (intercepted) continuation in kotlinx's cancellable continuation, so the caller can register a
 * cancellation handler and then read whether the call suspended.
 */
public final class CancellableResume {
    private final CancellableContinuationImpl continuation;

    /** resumeMode is kotlinx's: 1 resumes cancellably through the continuation's dispatcher. */
    public CancellableResume(int resumeMode, Continuation delegate) {
        // Pass the intercepted continuation; otherwise a resume skips the dispatcher.
        this.continuation = new CancellableContinuationImpl(delegate, resumeMode);
    }

    /** Ties the continuation to the caller's job, so cancelling the job cancels the wait. */
    public void initCancellability() {
        // Call this before getResult, as kotlinx requires, or cancelling the job will not reach
        // this wait.
        continuation.initCancellability();
    }

    /** Runs handler (with the cause) when the wait is cancelled. */
    public void invokeOnCancellation(Function1 handler) {
        // kotlinx allows one handler per continuation, and registering a second throws
        // IllegalStateException.
        continuation.invokeOnCancellation(handler);
    }

    /** COROUTINE_SUSPENDED while waiting, otherwise the value it was resumed with (or its failure thrown). */
    public Object getResult() {
        return continuation.getResult();
    }

    public void resumeWith(Object result) {
        // A resume after cancellation is ignored, but a second resume of an active wait throws
        // IllegalStateException.
        continuation.resumeWith(result);
    }

    public boolean isActive() {
        return continuation.isActive();
    }
}
