package unnamed;

/**
 * Shared helpers the screens call: equality of possibly-null values, the top arrangement of
 * columns, and materializing a modifier chain (composed modifiers made in the composition).
 */
public final class CommonUtils {
    /** Arrangement.Top: children packed from the top. */
    public static final Arrangement topArrangement = Arrangement.TOP;

    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }

    /** The modifier with its composed parts made in this composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }
}
