package unnamed;

import android.content.Context;

/** Painting functions tied to a context. */
public final class PaintingKt {
    private PaintingKt() {
    }

    /** The density and font scale of the context's resources. */
    public static ScopeBase getHostNode(Context context) {
        // Both values are read once, here. The returned scope keeps them and does not follow later
        // configuration changes.
        final float density = context.getResources().getDisplayMetrics().density;
        final float fontScale = context.getResources().getConfiguration().fontScale;
        return new ScopeBase() {
            @Override
            public float getScaleFactor() {
                return density;
            }

            @Override
            public float getDensityScale() {
                return fontScale;
            }
        };
    }
}
