package unnamed;

import android.os.Trace;

/**
 * Tracing calls that exist from API 29: whether the app's trace tag is being recorded.
 */
public final class TraceApi29 {
    private TraceApi29() {
    }

    /** True while a trace is being captured for this app. */
    public static boolean isEnabled() {
        // This call does not exist below API 29, so callers must check the SDK level first.
        return Trace.isEnabled();
    }
}
