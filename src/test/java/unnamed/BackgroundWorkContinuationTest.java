/*
 * Checks that a BackgroundWorkContinuation started inside runBlocking runs its block on a kotlinx
 * DefaultDispatcher worker, not on the calling thread, and hands the block's return value back as
 * runBlocking's result. It also checks that an exception thrown by the block reaches whoever
 * called runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** A first-commit state machine suspends in a real withContext and resumes with its result. */
public class BackgroundWorkContinuationTest {
    @Test
    public void runsBlockOnIoAndResumesWithItsResult() throws Exception {
        String caller = Thread.currentThread().getName();
        LambdaFunction block = continuation -> "ran on " + Thread.currentThread().getName();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new BackgroundWorkContinuation(block, continuation, 1).invokeSuspend(Unit.INSTANCE));
        String text = (String) result;
        // kotlinx names its shared pool threads DefaultDispatcher-worker-N, so a prefix check
        // holds for any worker, and the text is the failure message.
        assertTrue(text, text.startsWith("ran on DefaultDispatcher-worker"));
        assertNotEquals("ran on " + caller, text);
    }

    @Test
    public void failureInBlockReachesTheCaller() {
        LambdaFunction block = continuation -> {
            throw new IllegalStateException("boom");
        };
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new BackgroundWorkContinuation(block, continuation, 0).invokeSuspend(Unit.INSTANCE));
        } catch (Exception e) {
            // runBlocking rethrows the coroutine's exception, so the block's message survives the
            // thread switch.
            assertEquals("boom", e.getMessage());
            return;
        }
        // Reached only when runBlocking returned normally, which means the block's exception was
        // lost.
        throw new AssertionError("the failure was lost");
    }
}
