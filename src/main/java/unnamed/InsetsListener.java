package unnamed;

import android.view.View;

/**
 * Takes the window insets dispatched to a view and returns what is left of them for its children
 * (the same insets when it consumes none).
 */
public interface InsetsListener {
    /**
     * The returned insets are what the children receive; return insets unchanged to pass them all
     * on.
     */
    InsetsCompat onApply(View view, InsetsCompat insets);
}
