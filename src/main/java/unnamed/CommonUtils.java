package unnamed;

/**
 * Shared helpers the screens call: equality of possibly-null values, the top arrangement of
 * columns, materializing a modifier chain (composed modifiers made in the composition), and the
 * colour roles and alphas of filled buttons.
 */
public final class CommonUtils {
    /** Arrangement.Top: children packed from the top. */
    public static final Arrangement topArrangement = Arrangement.TOP;
    /** Filled button colours: container and content roles, and the disabled ones with their alphas. */
    public static final ColorSchemeKeyTokens filledContainerToken = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens filledContentToken = ColorSchemeKeyTokens.OnPrimary;
    public static final ColorSchemeKeyTokens filledDisabledContainerToken = ColorSchemeKeyTokens.OnSurface;
    /**
     * The disabled roles are OnSurface drawn at 12% alpha for the container and 38% for the
     * content.
     */
    public static final float filledDisabledContainerAlpha = 0.12f;
    public static final ColorSchemeKeyTokens filledDisabledContentToken = ColorSchemeKeyTokens.OnSurface;
    public static final float filledDisabledContentAlpha = 0.38f;

    private CommonUtils() {
    }

    /**
     * Equality is delegated to PathUtils, so null handling follows it.
     */
    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }

    /** The modifier with its composed parts made in this composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    /**
     * This alias gives the same result as materialize.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }
}
