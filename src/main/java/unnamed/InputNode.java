package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A pointer input node whose handler is a suspend function: at the first pointer event it reaches,
 * the handler starts (undispatched, on the node's main-thread scope) with this node as its
 * InputScope, and reads events through the PointerScopes it opens with awaitPointerEventScope.
 * Each pass of each event resumes the scopes waiting for that pass. A cancelled gesture is seen
 * as an event in which every pressed pointer went up, consumed. Detaching ends the handler.
 */
public class InputNode extends ElementState implements PointerInputNode, InputScope {
    public PointerInputEventHandler handler;
    /** The event being dispatched, as of its Initial pass. */
    public PointerBatch lastEvent;
    /** The last event that left a pointer down: what a cancel lifts. */
    private PointerBatch lastDownEvent;
    private long boundsSize;
    private final List<PointerScope> scopes = new ArrayList<>();
    private Job job;

    public PointerInputEventHandler getPointerInputHandler() {
        return handler;
    }

    /** Replaces the handler; one already running is cancelled and the new one starts at the next event. */
    public void setPointerInputHandler(PointerInputEventHandler handler) {
        this.handler = handler;
        resetPointerInputHandler();
    }

    /** Cancels the running handler; it starts again at the next pointer event. */
    public void resetPointerInputHandler() {
        // Cleared first, so the next event starts a fresh handler even while the old one is still
        // finishing its cancellation.
        Job running = job;
        job = null;
        // The waiting scopes fail with a cancellation, so the old handler's awaits end instead of
        // hanging.
        failScopes(new CancellationException("Pointer input was reset"));
        if (running != null) {
            running.cancel((CancellationException) null);
        }
    }

    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public long getSize() {
        return boundsSize;
    }

    @Override
    public TouchConfig getViewConfiguration() {
        LayoutNode owner = layoutNode;
        return TouchConfig.of(owner != null && owner.owner != null ? owner.owner.getContext() : null);
    }

    @Override
    public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
        boundsSize = bounds;
        // Only the Initial pass records the event, so lastEvent stays the same through the Main
        // and Final passes of one event.
        if (pass == EventPass.Initial) {
            lastEvent = event;
        }
        // Starts lazily, before this event is dispatched. Being undispatched, the handler runs to
        // its first suspension here, so scopes it opens receive this very event.
        if (job == null && handler != null) {
            startHandler();
        }
        dispatch(event, pass);
        boolean allUp = true;
        for (PointerChange change : event.events) {
            // A single pointer that does not go up keeps this event as what a cancel lifts. An
            // event with no changes counts as all up.
            if (!change.changedToUpIgnoreConsumed()) {
                allUp = false;
            }
        }
        lastDownEvent = allUp ? null : event;
    }

    private void startHandler() {
        // Captured now. Replacing the handler later resets and starts the new one rather than
        // changing this body.
        final PointerInputEventHandler body = handler;
        Function2<Object, Object, Object> block = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object coroutineScope, Object continuation) {
                return body.handle(InputNode.this, (Continuation) continuation);
            }
        };
        job = BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, block);
    }

    private void dispatch(PointerBatch event, EventPass pass) {
        // Iterates a copy, since a scope resumed by the event may finish and remove itself from
        // scopes during the loop.
        for (PointerScope scope : new ArrayList<>(scopes)) {
            scope.offer(event, pass);
        }
    }

    @Override
    public void onCancelPointerInput() {
        PointerBatch last = lastDownEvent;
        // Nothing was left down, so there is nothing to lift.
        if (last == null) {
            return;
        }
        List<PointerChange> lifted = new ArrayList<>(last.events.size());
        for (PointerChange old : last.events) {
            // Same time and position as before, now not pressed, with the old pressed state as the
            // previous one: a lift without movement.
            PointerChange up = new PointerChange(old.pointerId, old.uptimeMillis, old.position, false, old.uptimeMillis,
                    old.position, old.pressed, old.type, null);
            // Consumed only where a pointer was down, matching the rule that a cancel is a
            // consumed up of every pressed pointer.
            if (old.pressed) {
                up.consume();
            }
            lifted.add(up);
        }
        PointerBatch cancel = new PointerBatch(lifted, PointerBatch.TYPE_RELEASE);
        // Cleared before dispatch, so a cancel arriving during it finds nothing to lift again.
        lastDownEvent = null;
        lastEvent = cancel;
        // All three passes in order, as a real event gets them.
        dispatch(cancel, EventPass.Initial);
        dispatch(cancel, EventPass.Main);
        dispatch(cancel, EventPass.Final);
    }

    @Override
    public Object awaitPointerEventScope(Function2 block, final Continuation continuation) {
        final PointerScope scope = new PointerScope(this);
        // Registered before the block runs, so an event arriving at once reaches it.
        scopes.add(scope);
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // Runs on any completion, result or exception, before the caller resumes.
                scopes.remove(scope);
                continuation.resumeWith(result);
            }
        };
        Object result;
        try {
            result = block.invoke(scope, done);
        } catch (RuntimeException | Error e) {
            scopes.remove(scope);
            throw e;
        }
        // Returned without suspending, so done will never be called. Remove the scope now.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            scopes.remove(scope);
        }
        return result;
    }

    private void failScopes(Throwable error) {
        // A copy, because failing a scope resumes it, and that removes it from scopes.
        for (PointerScope scope : new ArrayList<>(scopes)) {
            scope.fail(error);
        }
    }

    @Override
    public void onDetach() {
        // Dropping job lets a reattached node start the handler again at its next event.
        // lastDownEvent is cleared so a later cancel lifts nothing.
        job = null;
        lastDownEvent = null;
        failScopes(new CancellationException("Pointer input node detached"));
    }

    @Override
    public void onReset() {
        resetPointerInputHandler();
    }
}
