/*
 * Looks up the current theme's corner shape for a shape role, choosing among the five sizes of the
 * theme's shape scale by the role's kind number.
 */
package unnamed;

/** The theme's shape for a shape role, under the shrunk files' name (a). */
public final class ThemeShapeLookup {
    private ThemeShapeLookup() {
    }

    public static ShapeSpec a(ShapeRole token, Composer composer) {
        ThemeShapes shapes = ThemeLocals.current(composer).shapes;
        // Kinds 0 through 4 run from extra small up to extra large.
        switch (token.kind) {
            case 0:
                return shapes.extraSmall;
            case 1:
                return shapes.small;
            case 2:
                return shapes.medium;
            case 3:
                return shapes.large;
            case 4:
                return shapes.extraLarge;
            // Any other kind, such as 5 or -1, gets CornerShapes.defaultShape, which does not come
            // from the theme.
            default:
                return CornerShapes.defaultShape;
        }
    }
}
