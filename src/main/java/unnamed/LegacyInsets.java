package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.zapret2.app.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Below API 30 a WindowInsets knows nothing of the window it came from: store records, for insets
 * dispatched to a view, the root window's insets at that moment, and rootInsets gives them back
 * (InsetsImpl tells the bars and the keyboard apart with them). store also hands the insets to the
 * insets-animation emulation set on the view (WindowInsetsHelper), which a view with its own
 * insets listener does not call otherwise.
 */
public final class LegacyInsets {
    /**
     * Entries go away once their insets key is no longer reachable. The map is not synchronized by
     * itself, so every access locks it.
     */
    private static final Map<WindowInsets, WindowInsets> ROOTS = new WeakHashMap<>();

    private LegacyInsets() {
    }

    public static void store(WindowInsets insets, View view) {
        // The root is recorded before the emulation runs, so the emulation can already find it
        // through rootInsets.
        record(insets, view);
        Object emulation = view.getTag(R.id.tag_window_insets_animation_callback);
        if (emulation instanceof InsetsAnimationListener) {
            ((InsetsAnimationListener) emulation).onApplyWindowInsets(view, insets);
        }
    }

    /** Records the root window's insets of view for insets (insets made from them, such as an animation's frame). */
    public static void record(WindowInsets insets, View view) {
        WindowInsets root = view.getRootWindowInsets();
        synchronized (ROOTS) {
            // A detached view has no root insets. Then nothing is stored, and an earlier entry for
            // the same insets stays.
            if (root != null) {
                ROOTS.put(insets, root);
            }
        }
    }

    /** The root window's insets stored with insets, or null when none were. */
    public static WindowInsets rootInsets(WindowInsets insets) {
        synchronized (ROOTS) {
            return ROOTS.get(insets);
        }
    }
}
