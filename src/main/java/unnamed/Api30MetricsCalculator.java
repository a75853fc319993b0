/*
 * Reads window bounds from the system WindowManager, taking the current window's metrics or, when
 * current is false, the largest the window may reach, and copies the Rect into new info.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

/** Window bounds from API 30: the window manager's current or maximum window metrics. */
public class Api30MetricsCalculator extends LegacyMetricsCalculator {
    public static final Api30MetricsCalculator INSTANCE = new Api30MetricsCalculator();

    @Override
    public WindowMetricsInfo computeMetrics(Context context, boolean current) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        Rect bounds = current ? wm.getCurrentWindowMetrics().getBounds() : wm.getMaximumWindowMetrics().getBounds();
        return new WindowMetricsInfo(new Rect(bounds));
    }
}
