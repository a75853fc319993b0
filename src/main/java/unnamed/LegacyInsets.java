package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Below API 30 a WindowInsets knows nothing of the window it came from: store records, for insets
 * dispatched to a view, the root window's insets and the root view's bounds at that moment (what
 * later code needs to tell which bars were visible).
 */
public final class LegacyInsets {
    private static final Map<WindowInsets, Object[]> ROOTS = new WeakHashMap<>();

    private LegacyInsets() {
    }

    public static void store(WindowInsets insets, View view) {
        View root = view.getRootView();
        Rect bounds = new Rect();
        root.getDrawingRect(bounds);
        synchronized (ROOTS) {
            ROOTS.put(insets, new Object[] {view.getRootWindowInsets(), bounds});
        }
    }
}
