package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Whether a tooltip shows, as a transition state (b): show() asks for it (it goes away by itself
 * after 1.5s), dismiss() asks it away; the tooltip box's transition animates
 * towards what is asked and then makes it current. It counts as visible while either is true, so
 * the tooltip stays up while it fades out. Showing takes the shared mutex, which dismisses the
 * tooltip shown before.
 */
public final class TipState {
    private static final long SHOW_MILLIS = 1500L;
    /** Visibility as a transition state: target asked by show and dismiss, current once animated. */
    public final MutableTransitionState b;
    private final MutatorMutex mutex;
    private final ActionFunction preempted = () -> {
        dismiss();
        return kotlin.Unit.INSTANCE;
    };
    private Handler handler;
    private int shown;

    /** A hidden, non-persistent tooltip state that shares mutex with the other tooltips. */
    public TipState(MutatorMutex mutex) {
        this.b = new MutableTransitionState(Boolean.FALSE);
        this.mutex = mutex;
    }

    public boolean isVisible() {
        return Boolean.TRUE.equals(b.f()) || Boolean.TRUE.equals(b.getTargetState());
    }

    public void show() {
        // Acquiring first dismisses whichever tooltip held the mutex, through its preempted
        // callback.
        mutex.acquire(preempted);
        b.setTargetState(Boolean.TRUE);
        // Every show and dismiss bumps shown, so a timeout posted by an earlier show finds a stale
        // token and does nothing.
        final int token = ++shown;
        // With no main looper no timeout is posted, and the tooltip stays until dismissed.
        if (Looper.getMainLooper() != null) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.postDelayed(() -> {
                if (token == shown) {
                    dismiss();
                }
            }, SHOW_MILLIS);
        }
    }

    public void dismiss() {
        ++shown;
        mutex.release(preempted);
        if (Boolean.TRUE.equals(b.getTargetState())) {
            b.setTargetState(Boolean.FALSE);
        }
    }
}
