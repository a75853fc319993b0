package unnamed;

/**
 * What the colour local holds: the colour scheme in use. ThemeValues extends it, so the theme
 * local and the colour local are one and the same.
 */
public class ThemeColors extends ThemeBase {
    public final ColorPalette scheme;

    public ThemeColors(ColorPalette scheme, Typography2 typography, ThemeShapes shapes) {
        super(scheme, typography, shapes);
        // scheme and the inherited a hold the same palette object.
        this.scheme = scheme;
    }
}
