package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Whether a tooltip shows: show() puts it up (it goes away by itself after 1.5s unless
 * persistent), dismiss() takes it down. The flag is snapshot state, so the tooltip box
 * recomposes when it changes.
 */
public final class TipState {
    private static final long SHOW_MILLIS = 1500L;
    public final boolean isPersistent;
    private final MutableState visible;
    private Handler handler;
    private int shown;

    public TipState(boolean initiallyVisible, boolean isPersistent) {
        this.visible = SnapshotStates.mutableStateOf(Boolean.valueOf(initiallyVisible));
        this.isPersistent = isPersistent;
    }

    public boolean isVisible() {
        return Boolean.TRUE.equals(visible.getValue());
    }

    public void show() {
        visible.setValue(Boolean.TRUE);
        final int token = ++shown;
        if (!isPersistent && Looper.getMainLooper() != null) {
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
        if (isVisible()) {
            visible.setValue(Boolean.FALSE);
        }
    }
}
