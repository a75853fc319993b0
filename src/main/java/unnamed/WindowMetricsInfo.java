package unnamed;

import android.graphics.Rect;

/** The bounds of a window in pixels. */
public final class WindowMetricsInfo {
    private final Rect bounds;

    public WindowMetricsInfo(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        // Returns the stored Rect itself, so a caller's change to it shows here.
        return bounds;
    }
}
