package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * The stretch overscroll calls of API 31: an effect made with no attributes (the platform's
 * stretch), and how far an effect is currently pulled (0 when at rest).
 */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static EdgeEffect create(Context context) {
        // Null attributes give the platform's default style.
        return new EdgeEffect(context, null);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        // getDistance exists only from API 31, so callers must check the SDK level before calling.
        return edgeEffect.getDistance();
    }
}
