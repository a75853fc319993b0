/*
 * Routes every timed wait to kotlinx's DefaultExecutor. Scheduled resumes and timeouts go straight
 * to it. delay goes through Delay's default implementation, which suspends and calls back into
 * scheduleResumeAfterDelay here, so it also ends on the executor. toString gives the executor's
 * own description.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * The fallback for timed waits: kotlinx's default executor, the single background thread that
 * runs delayed resumes when no main dispatcher is chosen.
 */
public final class DefaultMainDispatcher implements MainDispatcher {
    /**
     * One shared instance, and the private constructor keeps it the only one.
     */
    public static final DefaultMainDispatcher INSTANCE = new DefaultMainDispatcher();

    private DefaultMainDispatcher() {
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public Object delay(long timeMillis, Continuation continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public String toString() {
        return DefaultExecutor.INSTANCE.toString();
    }
}
