package unnamed;

/**
 * The theme as the shrunk material files read it: a the colour scheme, b the type roles, c the
 * corner shapes (ThemeValues, the theme local's value, is one).
 */
public abstract class ThemeBase {
    public final ColorPalette a;
    public final TypeRoles b;
    public final ThemeShapes c;

    protected ThemeBase(ColorPalette colors, Typography2 typography, ThemeShapes shapes) {
        this.a = colors;
        // The roles are read from typography once, here, and kept in a new TypeRoles for each
        // theme.
        this.b = new TypeRoles(typography);
        this.c = shapes;
    }

    /** The type roles under the shrunk names: h title medium, k body medium. */
    public static final class TypeRoles {
        public final TypeStyle h;
        public final TypeStyle k;

        TypeRoles(Typography2 typography) {
            this.h = typography.titleMedium;
            this.k = typography.bodyMedium;
        }
    }
}
