package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A plain tooltip showing a description: a small dark rounded surface (inverse surface) with the
 * text in the small body style, 8dp/4dp padding. Called as tooltip content (scope, composer,
 * changed); the variant tells the callers apart.
 */
public final class DescriptionTip implements Function3<Object, Object, Object, Object> {
    private static final int TEXT_DEFAULTS = 131070 & ~2 & ~4 & ~(1 << 16);
    public final String description;
    public final int variant;

    public DescriptionTip(String description, int variant) {
        this.description = description;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        ThemeValues theme = ThemeLocals.current(composer);
        long color = theme.colors.inverseOnSurface;
        SurfaceWidgets.Surface(null, theme.shapes.extraSmall, theme.colors.inverseSurface, color, 0.0f, 0.0f, null,
                (Function2) (c2, ch) -> {
                    TextComponents.Text(description, new PaddingElement(8.0f, 4.0f, 8.0f, 4.0f, true), color, 0L, 0L, 0L, 0, false, 0, 0,
                            theme.typography.bodySmall, (Composer) c2, 0, 0, TEXT_DEFAULTS);
                    return Unit.INSTANCE;
                }, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
