package unnamed;

/**
 * What the about and preset layouts read: the theme's colours, typography and shapes at this
 * point of the composition, the node setters (the same objects as LayoutConstants') and the
 * alignments of their rows and columns.
 */
public final class AppTheme {
    /**
     * The same objects as LayoutConstants' setters, so comparisons by identity against either name
     * agree.
     */
    public static final NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter setCompositionLocalMap = LayoutConstants.setLocalMap;
    public static final NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKey;
    public static final NodeSetter setModifier = LayoutConstants.setModifier;
    /** Alignment.CenterVertically, for rows. */
    public static final VerticalAlignment centerVertically = VerticalAlignment.CENTER;
    /** Alignment.Start, for columns. */
    public static final HorizontalAlignment start = HorizontalAlignment.START;

    private AppTheme() {
    }

    public static ColorPalette colors(Composer composer) {
        // Reads the theme at this point in the composition, so a nested theme override applies
        // here too. Each call reads it again, and nothing is held.
        return ThemeLocals.current(composer).colors;
    }

    public static Typography2 typography(Composer composer) {
        return ThemeLocals.current(composer).typography;
    }

    public static ThemeShapes shapes(Composer composer) {
        return ThemeLocals.current(composer).shapes;
    }
}
