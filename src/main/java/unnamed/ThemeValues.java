package unnamed;

/**
 * The theme as the screens read it from ThemeLocals: colours, typography and shapes.
 */
public final class ThemeValues extends ThemeColors {
    public final ColorPalette colors;
    public final ColorPalette colorScheme;
    public final Typography2 typography;
    public final ThemeShapes shapes;

    public ThemeValues(ColorPalette colors, Typography2 typography, ThemeShapes shapes) {
        super(colors, typography, shapes);
        this.colors = colors;
        // colors and colorScheme (and the inherited scheme and a) are one palette.
        // ThemeColorLookup reads colorScheme.
        this.colorScheme = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    /** The app's theme: the light scheme, the app's type scale and its corner shapes. */
    public static ThemeValues createDefault() {
        return new ThemeValues(ColorPalette.light(), Typography.typography, new ThemeShapes());
    }
}
