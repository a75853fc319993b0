package unnamed;

import kotlin.jvm.functions.Function2;

/** Surface under the shrunk files' name (a); the arguments and default bits are SurfaceWidgets.Surface's. */
public final class SurfaceAlias {
    private SurfaceAlias() {
    }

    public static void a(Modifier modifier, ShapeSpec shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        // A content that is neither null nor a Function2 throws ClassCastException here.
        SurfaceWidgets.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
                (Function2) content, composer, changed, defaults);
    }
}
