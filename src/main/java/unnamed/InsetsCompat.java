package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets a view is given, as the insets listeners pass them on: it wraps the
 * platform's WindowInsets (toPlatform gives them back). Two are equal when the platform insets
 * are.
 */
public final class InsetsCompat {
    public final WindowInsets platform;

    public InsetsCompat(WindowInsets platform) {
        this.platform = platform;
    }

    /** Wraps the insets dispatched to view (which may be null when they are not tied to a view). */
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        if (insets == null) {
            throw new NullPointerException("insets");
        }
        return new InsetsCompat(insets);
    }

    public WindowInsets toPlatform() {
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
