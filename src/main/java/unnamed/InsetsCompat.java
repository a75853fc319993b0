package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets a view is given, as the insets listeners pass them on: it wraps the
 * platform's WindowInsets (toPlatform gives them back); impl gives their insets per type. Two are
 * equal when the platform insets are.
 */
public final class InsetsCompat {
    public final WindowInsets platform;
    public final InsetsImpl impl;

    public InsetsCompat(WindowInsets platform) {
        this.platform = platform;
        this.impl = new InsetsImpl(platform);
    }

    /**
     * Wraps the insets dispatched to view (which may be null when they are not tied to a view);
     * below API 30 the root window's insets of view are recorded with them (LegacyInsets).
     */
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        if (insets == null) {
            throw new NullPointerException("insets");
        }
        if (view != null && Build.VERSION.SDK_INT < 30) {
            LegacyInsets.record(insets, view);
        }
        return new InsetsCompat(insets);
    }

    /**
     * A copy of insets that later changes to the live object do not reach: built through the
     * window insets builder (ShellEventHandler) from API 29, copied directly below it.
     */
    public static InsetsCompat copyOf(InsetsCompat insets) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new InsetsCompat(new ShellEventHandler(insets.platform).build());
        }
        return new InsetsCompat(new WindowInsets(insets.platform));
    }

    public WindowInsets toPlatform() {
        return platform;
    }

    public WindowInsets toWindowInsets() {
        return platform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InsetsCompat && platform.equals(((InsetsCompat) other).platform);
    }

    @Override
    public int hashCode() {
        return platform.hashCode();
    }
}
