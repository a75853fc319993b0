package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The touch timings and distances that gesture detection uses: touch slop (px), long-press and
 * double-tap timeouts (ms), taken from the platform's ViewConfiguration of the host's context.
 */
public final class TouchConfig {
    /** The smallest time between a tap's up and a second down that still counts as a double tap. */
    public static final long DOUBLE_TAP_MIN_TIME_MILLIS = 40L;

    public final float touchSlop;
    public final long longPressTimeoutMillis;
    public final long doubleTapTimeoutMillis;

    public TouchConfig(float touchSlop, long longPressTimeoutMillis, long doubleTapTimeoutMillis) {
        this.touchSlop = touchSlop;
        this.longPressTimeoutMillis = longPressTimeoutMillis;
        this.doubleTapTimeoutMillis = doubleTapTimeoutMillis;
    }

    /** The platform values for context; with no context, the platform defaults at density 1. */
    public static TouchConfig of(Context context) {
        if (context == null) {
            // Without a context there are no display metrics, so the slop is unscaled; the
            // timeouts are static and need no context.
            return new TouchConfig(8.0f, ViewConfiguration.getLongPressTimeout(), ViewConfiguration.getDoubleTapTimeout());
        }
        // The scaled slop is in pixels for the context's density.
        return new TouchConfig(ViewConfiguration.get(context).getScaledTouchSlop(),
                ViewConfiguration.getLongPressTimeout(), ViewConfiguration.getDoubleTapTimeout());
    }

    /** The long-press timeout: how long a press lasts before it is a long press. */
    public long timeoutMillis() {
        return longPressTimeoutMillis;
    }

    /**
     * This value is fixed, not read from the platform. A second down less than 40ms after the up
     * does not make a double tap.
     */
    public long getDoubleTapMinTimeMillis() {
        return DOUBLE_TAP_MIN_TIME_MILLIS;
    }
}
