package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * The receiver of a block run by InputScope.awaitPointerEventScope: it waits for the next pointer
 * event that reaches its node in a given pass (awaitPointerEvent). The node resumes the waiting
 * continuation synchronously while it dispatches the event, so a change consumed here is seen by
 * the nodes that get the same pass afterwards. runWithTimeout bounds how long the block may wait.
 */
public final class PointerScope {
    public final InputNode node;
    /** The continuation waiting for an event, or null. */
    public Continuation<Object> continuation;
    /**
     * Main is used when a null pass is given.
     */
    private EventPass awaitPass = EventPass.Main;

    public PointerScope(InputNode node) {
        this.node = node;
    }

    /** The event being dispatched (or the last one), as the node saw it in its Initial pass. */
    public PointerBatch getCurrentEvent() {
        // This may still be the previous event when no event is being dispatched.
        return node.lastEvent;
    }

    public long getSize() {
        return node.getSize();
    }

    public TouchConfig viewConfiguration() {
        return node.getViewConfiguration();
    }

    public TouchConfig getViewConfiguration() {
        return node.getViewConfiguration();
    }

    /** The touch configuration (its timeoutMillis() is the long-press timeout). */
    public TouchConfig config() {
        return node.getViewConfiguration();
    }

    /** Suspends until the next pointer event reaches the node in pass; resumes with that PointerBatch. */
    public Object awaitPointerEvent(EventPass pass, Continuation continuation) {
        // Only one waiter at a time; a second call before the first resumes throws.
        if (this.continuation != null) {
            throw new IllegalStateException("awaitPointerEvent called while already waiting");
        }
        this.awaitPass = pass == null ? EventPass.Main : pass;
        this.continuation = continuation;
        // Only offer or fail resumes the caller after this return.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public Object awaitPointerEvent(Continuation continuation) {
        return awaitPointerEvent(EventPass.Main, continuation);
    }

    /** Called by the node for each pass of each event: resumes the awaiter waiting for this pass. */
    void offer(PointerBatch event, EventPass pass) {
        Continuation<Object> waiting = continuation;
        // An event in another pass resumes nothing; the wait goes on.
        if (waiting != null && pass == awaitPass) {
            // Cleared before resuming, so the resumed code can await again without hitting the
            // check above.
            continuation = null;
            waiting.resumeWith(event);
        }
    }

    /** Ends the wait in progress with error (the node detached, or the time ran out). */
    public void fail(Throwable error) {
        Continuation<Object> waiting = continuation;
        // With no waiter the error is dropped.
        if (waiting != null) {
            continuation = null;
            waiting.resumeWith(ResultKt.createFailure(error));
        }
    }

    /**
     * Runs block(this, continuation); if it is still running after timeMillis, the event it waits
     * for is replaced by a TimeoutCancellation, which leaves the block and reaches the caller.
     */
    public Object runWithTimeout(long timeMillis, Function2 block, Continuation continuation) {
        return runWithTimeout(timeMillis, block, (Object) continuation);
    }

    /** runWithTimeout for the hand-written state machines (continuation given as Object so Kotlin can pass it). */
    public Object runWithTimeout(long timeMillis, Function2 block, Object caller) {
        final Continuation<Object> continuation = (Continuation<Object>) caller;
        // A zero or negative time fails the wait already in progress. With none, nothing happens,
        // and the block still runs with a timer.
        if (timeMillis <= 0L) {
            fail(new TimeoutCancellation(timeMillis));
        }
        final Job timer = GestureDetection.startTimeout(this, timeMillis);
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // The timer is cancelled on any completion, value or failure, before the caller
                // resumes.
                timer.cancel((java.util.concurrent.CancellationException) null);
                continuation.resumeWith(result);
            }
        };
        Object result;
        try {
            result = block.invoke(this, done);
        } catch (RuntimeException | Error e) {
            // A synchronous throw from the block must not leave the timer running.
            timer.cancel((java.util.concurrent.CancellationException) null);
            throw e;
        }
        // The block finished without suspending, so there is nothing left to time out.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            timer.cancel((java.util.concurrent.CancellationException) null);
        }
        return result;
    }

    /** The changes of the current event. */
    public List<PointerChange> currentChanges() {
        PointerBatch event = node.lastEvent;
        // With no event yet, this is an empty list rather than null.
        return event == null ? java.util.Collections.<PointerChange>emptyList() : event.events;
    }
}
