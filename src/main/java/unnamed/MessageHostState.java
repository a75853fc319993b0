package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import kotlin.coroutines.Continuation;

/**
 * The snackbar host state: showSnackbar suspends its caller while its message is shown (one at a
 * time; later ones wait their turn) and resumes it with ActionPerformed when the action is tapped
 * or Dismissed when the message is dismissed, times out or the caller is cancelled. SnackbarHost
 * shows what `current` holds.
 */
public class MessageHostState {
    /** How long a message stays: SHORT 4s, LONG 10s, INDEFINITE until dismissed. */
    public enum Duration { SHORT, LONG, INDEFINITE }

    /** What showSnackbar returns. */
    public enum Result { Dismissed, ActionPerformed }

    /** The message shown now (a SnackbarData), or null. */
    public final MutableState current = SnapshotStates.mutableStateOf(null);
    /**
     * The queue is guarded by this object's lock, and current is also set under that lock.
     */
    private final ArrayDeque<SnackbarData> waiting = new ArrayDeque<>();
    private Handler handler;

    public MessageHostState() {
    }

    public SnackbarData getCurrentSnackbarData() {
        return (SnackbarData) current.getValue();
    }

    /** Shows message (no action, SHORT) and suspends until it is gone. */
    public Object showSnackbar(String message, Continuation continuation) {
        return showSnackbar(message, null, false, Duration.SHORT, continuation);
    }

    /**
     * Shows message with an optional action label and dismiss action; null duration is SHORT, or
     * INDEFINITE when there is an action. Suspends until the message is gone.
     */
    public Object showSnackbar(String message, String actionLabel, boolean withDismissAction, Duration duration,
            Continuation continuation) {
        if (duration == null) {
            // A message with an action stays until it is handled, unless the caller gives a
            // duration.
            duration = actionLabel == null ? Duration.SHORT : Duration.INDEFINITE;
        }
        CancellableResume waiter = new CancellableResume(1, BaseContinuation.forLibrary(continuation));
        waiter.initCancellability();
        SnackbarData data = new SnackbarData(this, message, actionLabel, withDismissAction, duration, waiter);
        // Cancelling the caller removes the message from the screen or the queue; result null
        // means the caller is not resumed.
        waiter.invokeOnCancellation(cause -> {
            finish(data, null);
            return kotlin.Unit.INSTANCE;
        });
        synchronized (this) {
            waiting.addLast(data);
        }
        // If nothing is on screen, the message just queued is shown at once.
        showNext();
        // This is returned to the suspending caller, which is later resumed through finish.
        return waiter.getResult();
    }

    /** Puts the first waiting message on screen if none is shown. */
    private void showNext() {
        SnackbarData next;
        synchronized (this) {
            // Only one message is on screen at a time; the rest stay queued in order.
            if (current.getValue() != null || waiting.isEmpty()) {
                return;
            }
            next = waiting.pollFirst();
            current.setValue(next);
        }
        // INDEFINITE maps to -1, so no timer is posted and the message stays until finish is
        // called.
        long millis = next.duration == Duration.SHORT ? 4000L : next.duration == Duration.LONG ? 10000L : -1L;
        // Without a main looper no timeout is scheduled.
        if (millis > 0 && Looper.getMainLooper() != null) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            final SnackbarData shown = next;
            // The posted callback is never removed. If the message already finished, done turns
            // this call into a no-op.
            handler.postDelayed(() -> finish(shown, Result.Dismissed), millis);
        }
    }

    /** Takes data off screen (or out of the queue), resumes its caller with result (none when cancelled), shows the next. */
    void finish(SnackbarData data, Result result) {
        boolean wasShown;
        synchronized (this) {
            // Timeout, action, dismiss and cancellation can all arrive for one message; only the
            // first one counts.
            if (data.done) {
                return;
            }
            data.done = true;
            wasShown = current.getValue() == data;
            if (wasShown) {
                current.setValue(null);
            } else {
                waiting.remove(data);
            }
        }
        // The caller is resumed outside the lock. This is skipped when the caller is no longer
        // active.
        if (result != null && data.waiter.isActive()) {
            data.waiter.resumeWith(result);
        }
        // Only a message leaving the screen frees the slot; dropping a queued one does not.
        if (wasShown) {
            showNext();
        }
    }

    /** One message: its text, action and duration, and the caller waiting on it. */
    public static final class SnackbarData {
        final MessageHostState host;
        public final String message;
        public final String actionLabel;
        public final boolean withDismissAction;
        public final Duration duration;
        final CancellableResume waiter;
        /**
         * This is read and written only under the host's lock.
         */
        boolean done;

        SnackbarData(MessageHostState host, String message, String actionLabel, boolean withDismissAction, Duration duration,
                CancellableResume waiter) {
            this.host = host;
            this.message = message;
            this.actionLabel = actionLabel;
            this.withDismissAction = withDismissAction;
            this.duration = duration;
            this.waiter = waiter;
        }

        /** The action was tapped. */
        public void performAction() {
            host.finish(this, Result.ActionPerformed);
        }

        /** The message is dismissed. */
        public void dismiss() {
            host.finish(this, Result.Dismissed);
        }
    }
}
