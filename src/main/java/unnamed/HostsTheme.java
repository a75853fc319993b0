package unnamed;

/**
 * What the hosts screen's layouts read: the theme's colours, typography and shapes at this point
 * of the composition (themeTypeStyles is the shapes: the card reads its shape from it), the
 * node setters (the same objects as LayoutConstants') and its row and column alignments.
 */
public final class HostsTheme {
    /**
     * Aliases of LayoutConstants' setters, so identity checks against either agree.
     */
    public static final NodeSetter nodeKey = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter idKey = LayoutConstants.setLocalMap;
    public static final NodeSetter hashKey = LayoutConstants.setCompositeKey;
    public static final NodeSetter modifierKey = LayoutConstants.setModifier;
    /** Alignment.CenterVertically, for rows. */
    public static final VerticalAlignment rowAlignment = VerticalAlignment.CENTER;
    /** Alignment.Start, for columns. */
    public static final HorizontalAlignment columnAlignment = HorizontalAlignment.START;

    /**
     * Holds only statics and is not instantiated.
     */
    private HostsTheme() {
    }

    public static ColorPalette themeColors(Composer composer) {
        // Each call reads the theme anew rather than keeping one.
        return ThemeLocals.current(composer).colors;
    }

    public static Typography2 themeTypography(Composer composer) {
        return ThemeLocals.current(composer).typography;
    }

    public static ThemeShapes themeTypeStyles(Composer composer) {
        return ThemeLocals.current(composer).shapes;
    }
}
