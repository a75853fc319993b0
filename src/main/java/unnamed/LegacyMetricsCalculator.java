/*
 * Asks the window manager for the default display, reads one of its two sizes into a Point and
 * wraps it as a bounds rect at the origin in WindowMetricsInfo; callers share the single INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

/** Window bounds before API 30: the default display's size (current) or real size (largest). */
public class LegacyMetricsCalculator {
    public static final LegacyMetricsCalculator INSTANCE = new LegacyMetricsCalculator();

    public WindowMetricsInfo computeMetrics(Context context, boolean current) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // getSize leaves out the areas of system decorations, while getRealSize reports the
        // display's full size.
        if (current) {
            display.getSize(size);
        } else {
            display.getRealSize(size);
        }
        // The rect always starts at 0,0, so only its width and height carry the size.
        return new WindowMetricsInfo(new Rect(0, 0, size.x, size.y));
    }
}
