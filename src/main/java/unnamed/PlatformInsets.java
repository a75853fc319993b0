package unnamed;

import android.graphics.Insets;

/** The platform's Insets (API 29 and up) for the four sides in pixels. */
public final class PlatformInsets {
    private PlatformInsets() {
    }

    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
