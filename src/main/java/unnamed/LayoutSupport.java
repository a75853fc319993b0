package unnamed;

/**
 * What the error and icon-row layouts read: the node setters (the same objects as
 * LayoutConstants'), the centred alignments of a column and of an icon box, and the theme's
 * colours, typography and shapes at this point of the composition.
 */
public final class LayoutSupport {
    /**
     * The same objects as LayoutConstants' setters, so layouts built with either class update the
     * same node properties.
     */
    public static final NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter setLocalMap = LayoutConstants.setLocalMap;
    public static final NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKey;
    public static final NodeSetter setModifier = LayoutConstants.setModifier;
    /** Alignment.CenterHorizontally, for columns. */
    public static final HorizontalAlignment centerHorizontally = HorizontalAlignment.CENTER;
    /** Alignment.Center: an icon sits in the middle of its box. */
    public static final Alignment boxAlignment = Alignment.CENTER;

    private LayoutSupport() {
    }

    /**
     * Each call reads the theme current at the composer's position, so a nested theme override is
     * seen.
     */
    public static ColorPalette colors(Composer composer) {
        return ThemeLocals.current(composer).colors;
    }

    public static Typography2 typography(Composer composer) {
        return ThemeLocals.current(composer).typography;
    }

    public static ThemeShapes shapes(Composer composer) {
        return ThemeLocals.current(composer).shapes;
    }
}
