package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/**
 * The insets of window insets per type (the app's type bits, see TypeMapper). From API 30 the
 * platform answers. Below it a WindowInsets holds only the system window insets, so the types are
 * told apart with the root window's insets recorded when they were dispatched (LegacyInsets): the
 * status bar is the top, the navigation bar the sides and the bottom up to the root's stable
 * bottom inset, and what lies above that at the bottom is the keyboard.
 */
public final class InsetsImpl {
    public final WindowInsets platform;

    public InsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    /** The insets of the types in typeMask together (the largest on each side). */
    public EdgeInsets getInsets(int typeMask) {
        // From API 30 the app's type bits are mapped to platform types and the platform gives the
        // union.
        if (Build.VERSION.SDK_INT >= 30) {
            return EdgeInsets.fromInsets(platform.getInsets(TypeMapper.map(typeMask)));
        }
        int bottom = platform.getSystemWindowInsetBottom();
        WindowInsets root = LegacyInsets.rootInsets(platform);
        // Without recorded root insets the whole bottom counts as navigation bar. Example: bottom
        // 900, stable bottom 126 gives bars 126 and keyboard 774.
        int barsBottom = root != null ? Math.min(bottom, root.getStableInsetBottom()) : bottom;
        EdgeInsets result = EdgeInsets.ZERO;
        // Below API 30 bit 1 gives only the top; bits other than 1, 2 and 8 add nothing.
        if ((typeMask & 1) != 0) {
            result = EdgeInsets.max(result, EdgeInsets.of(0, platform.getSystemWindowInsetTop(), 0, 0));
        }
        if ((typeMask & 2) != 0) {
            result = EdgeInsets.max(result,
                    EdgeInsets.of(platform.getSystemWindowInsetLeft(), 0, platform.getSystemWindowInsetRight(), barsBottom));
        }
        if ((typeMask & 8) != 0) {
            result = EdgeInsets.max(result, EdgeInsets.of(0, 0, 0, bottom - barsBottom));
        }
        return result;
    }
}
