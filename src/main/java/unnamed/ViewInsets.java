package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The window insets at the root of a view's window. */
public final class ViewInsets {
    private ViewInsets() {
    }

    /** The root window's insets as the view's window got them, or null when the view is not attached. */
    public static InsetsCompat getRootInsets(View view) {
        WindowInsets root = view.getRootWindowInsets();
        // getRootWindowInsets gives null while the view is detached; the root view goes along with
        // the raw insets.
        return root != null ? InsetsCompat.wrap(root, view.getRootView()) : null;
    }
}
