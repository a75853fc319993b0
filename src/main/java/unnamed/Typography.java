/*
 * Builds, when the class loads, one Typography2 holding thirty text styles, plus a separate
 * default text style. The thirty styles get a shared font family and flag value from
 * createTextStyle and differ only in size, line height, weight and letter spacing.
 */
package unnamed;

public abstract class Typography {

    public static final Typography2 typography;
    public static final TypeStyle defaultTextStyle;

    static {
        // These locals are assigned inside the argument list where they are first used, then
        // reused. Java evaluates arguments left to right, so each assignment must stay at or
        // before the first argument that reads it.
        FontWeightRef displayWeight;
        // l becomes TextUnit.UnspecifiedValue at the second style, so every style that passes l
        // leaves letter spacing unspecified. The others set it in sp, for example 0.5.
        long l;
        FontWeightRef titleWeight;
        FontWeightRef labelWeight;
        // In the second block, styles 25 to 27 keep labelWeight rather than emphasizedWeight.
        FontWeightRef emphasizedWeight;
        // Fifteen base styles followed by fifteen emphasized variants with the same sizes. Each is
        // built as size, line height, weight, letter spacing; for example, the first is 57sp on a
        // 64sp line height with -0.25sp spacing.
        typography = new Typography2(Typography.createTextStyle(TextUnits.sp(57), TextUnits.sp(64), displayWeight = FontWeightRef.displayWeight, TextUnits.sp(-0.25)), Typography.createTextStyle(TextUnits.sp(45), TextUnits.sp(52), displayWeight, l = TextUnit.UnspecifiedValue), Typography.createTextStyle(TextUnits.sp(36), TextUnits.sp(44), displayWeight, l), Typography.createTextStyle(TextUnits.sp(32), TextUnits.sp(40), displayWeight, l), Typography.createTextStyle(TextUnits.sp(28), TextUnits.sp(36), displayWeight, l), Typography.createTextStyle(TextUnits.sp(24), TextUnits.sp(32), displayWeight, l), Typography.createTextStyle(TextUnits.sp(22), TextUnits.sp(28), titleWeight = FontWeightRef.titleWeight, l), Typography.createTextStyle(TextUnits.sp(16), TextUnits.sp(24), titleWeight, TextUnits.sp(0.15)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), titleWeight, TextUnits.sp(0.1)), Typography.createTextStyle(TextUnits.sp(16), TextUnits.sp(24), displayWeight, TextUnits.sp(0.5)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), displayWeight, TextUnits.sp(0.25)), Typography.createTextStyle(TextUnits.sp(12), TextUnits.sp(16), displayWeight, TextUnits.sp(0.4)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), labelWeight = FontWeightRef.labelWeight, TextUnits.sp(0.1)), Typography.createTextStyle(TextUnits.sp(12), TextUnits.sp(16), labelWeight, TextUnits.sp(0.5)), Typography.createTextStyle(TextUnits.sp(11), TextUnits.sp(16), titleWeight, TextUnits.sp(0.5)), Typography.createTextStyle(TextUnits.sp(57), TextUnits.sp(64), emphasizedWeight = FontWeightRef.emphasizedWeight, TextUnits.sp(-0.25)), Typography.createTextStyle(TextUnits.sp(45), TextUnits.sp(52), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(36), TextUnits.sp(44), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(32), TextUnits.sp(40), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(28), TextUnits.sp(36), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(24), TextUnits.sp(32), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(22), TextUnits.sp(28), emphasizedWeight, l), Typography.createTextStyle(TextUnits.sp(16), TextUnits.sp(24), emphasizedWeight, TextUnits.sp(0.15)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), emphasizedWeight, TextUnits.sp(0.1)), Typography.createTextStyle(TextUnits.sp(16), TextUnits.sp(24), labelWeight, TextUnits.sp(0.5)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), labelWeight, TextUnits.sp(0.25)), Typography.createTextStyle(TextUnits.sp(12), TextUnits.sp(16), labelWeight, TextUnits.sp(0.4)), Typography.createTextStyle(TextUnits.sp(14), TextUnits.sp(20), emphasizedWeight, TextUnits.sp(0.1)), Typography.createTextStyle(TextUnits.sp(12), TextUnits.sp(16), emphasizedWeight, TextUnits.sp(0.5)), Typography.createTextStyle(TextUnits.sp(11), TextUnits.sp(16), emphasizedWeight, TextUnits.sp(0.5)));
        // The default style is 13sp on a 20sp line with displayWeight and the plainDefault family.
        // It passes 0L where createTextStyle passes letter spacing, and its flag value differs
        // from the one createTextStyle uses.
        defaultTextStyle = new TypeStyle(0L, TextUnits.sp(13), displayWeight, FontFamilyRef.plainDefault, 0L, 0, TextUnits.sp(20), 16646105);
    }

    /**
     * The parameters come in the order size, line height, weight, spacing, but TypeStyle receives
     * the size second, the spacing fifth and the line height seventh. Swapping l and l2 here would
     * mix up sizes and line heights without any error.
     */
    public static final TypeStyle createTextStyle(long l, long l2, FontWeightRef weight, long l3) {

        return new TypeStyle(0L, l, weight, FontFamilyRef.typographyDefault, l3, 0, l2, 16645977);
    }
}
