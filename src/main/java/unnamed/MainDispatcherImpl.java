package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The app's main-thread dispatcher as a MainDispatcher: dispatches and timed waits go to the
 * platform's main dispatcher (which must be a Delay); immediate is the form that runs in place
 * when already on the main thread.
 */
public final class MainDispatcherImpl extends MainCoroutineDispatcher implements MainDispatcher {
    private final MainCoroutineDispatcher target;
    public final MainDispatcherImpl immediate;

    public MainDispatcherImpl(MainCoroutineDispatcher target) {
        this.target = target;
        MainCoroutineDispatcher targetImmediate = target.getImmediate();
        // A target that is its own immediate reuses this wrapper instead of building another;
        // otherwise the immediate form gets a wrapper of its own.
        this.immediate = targetImmediate == target ? this : new MainDispatcherImpl(targetImmediate);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Delegated, so the immediate form keeps the platform's check for running in place on the
        // main thread.
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }

    /**
     * The cast holds only for targets that passed the factory's Delay test; any other target
     * throws ClassCastException here.
     */
    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        ((Delay) target).scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return ((Delay) target).invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public Object delay(long timeMillis, Continuation continuation) {
        // Delay's default delay returns at once for zero or negative times; otherwise it suspends
        // through scheduleResumeAfterDelay above.
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public String toString() {
        // Shows the platform dispatcher's name in logs and coroutine debug output.
        return target.toString();
    }
}
