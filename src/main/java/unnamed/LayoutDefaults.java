/*
 * Static default values for a layout: text style, sizes, radius, line count, shape and packed text
 * units.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final TypographyRole defaultStyle = TypographyRole.LabelLarge;
    public static final float defaultWidth;
    public static final float defaultRadius;
    public static final int defaultLines = 5;
    public static final long defaultPadding;
    public static final ShapeToken defaultShape;
    public static final long defaultInset;
    public static final long defaultGap;
    public static final float defaultSize;
    public static final float defaultWeight;
    public static final float defaultSpacing;

    static {
        defaultShape = ShapeToken.DEFAULT;
        defaultWidth = 12.0f;
        defaultRadius = 8.0f;
        defaultSize = 24.0f;
        defaultWeight = 1.0f;
        defaultSpacing = 8.0f;
        defaultPadding = TextUnits.fromInt(14);
        defaultInset = TextUnits.fromInt(20);
        defaultGap = TextUnits.pack(0.1f, 4294967296L);
    }
}
