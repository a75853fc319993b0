/*
 * Holds the type scale as static constants, set once when the class initialises. Each of fifteen
 * roles (display, headline, title, body and label, each in large, medium and small) gets five
 * values in the same order: font, weight, size, line height and tracking. Size, line height and
 * tracking come from TextUnits.sp as packed longs, not plain numbers.
 */
package unnamed;

/**
 * The type scale tokens: for each role its font family, weight, size, line height and tracking
 * (sizes, line heights and tracking as packed sp units). Both the brand and the plain family are
 * the machine's sans-serif.
 */
public final class TypeScaleValues {
    /** The token set as an object, for callers that hold it. */
    public static final TypeScaleValues INSTANCE = new TypeScaleValues();
    /**
     * Both families point to the same sans-serif, so brand and plain roles get the same family;
     * the seven display, headline and titleLarge fonts all read brandFont, so giving them their
     * own face needs only this line changed.
     */
    public static final FontFamilyRef brandFont = FontFamilyRef.SANS_SERIF;
    public static final FontFamilyRef plainFont = FontFamilyRef.SANS_SERIF;

    /**
     * The role fonts use brandFont and plainFont by simple name, so Java's forward-reference rule
     * requires those two fields to stay declared above here; moving them below would not compile.
     */
    public static final FontFamilyRef displayLargeFont = brandFont;
    /**
     * Weight is W400 for every display, headline, titleLarge and body role, and W500 for
     * titleMedium, titleSmall and all three label roles.
     */
    public static final FontWeightRef displayLargeWeight = FontWeightRef.W400;
    public static final long displayLargeSize = TextUnits.sp(57);
    /**
     * Every line height in the scale is a multiple of 4 sp; here 64 sp over a 57 sp size leaves 7
     * sp of leading.
     */
    public static final long displayLargeLineHeight = TextUnits.sp(64);
    /**
     * displayLarge is the only role with negative tracking, -0.25 sp, tightening its glyphs; the
     * other display, headline and titleLarge roles use 0.
     */
    public static final long displayLargeTracking = TextUnits.sp(-0.25f);
    public static final FontFamilyRef displayMediumFont = brandFont;
    public static final FontWeightRef displayMediumWeight = FontWeightRef.W400;
    public static final long displayMediumSize = TextUnits.sp(45);
    public static final long displayMediumLineHeight = TextUnits.sp(52);
    public static final long displayMediumTracking = TextUnits.sp(0f);
    public static final FontFamilyRef displaySmallFont = brandFont;
    public static final FontWeightRef displaySmallWeight = FontWeightRef.W400;
    public static final long displaySmallSize = TextUnits.sp(36);
    public static final long displaySmallLineHeight = TextUnits.sp(44);
    public static final long displaySmallTracking = TextUnits.sp(0f);
    public static final FontFamilyRef headlineLargeFont = brandFont;
    public static final FontWeightRef headlineLargeWeight = FontWeightRef.W400;
    public static final long headlineLargeSize = TextUnits.sp(32);
    public static final long headlineLargeLineHeight = TextUnits.sp(40);
    public static final long headlineLargeTracking = TextUnits.sp(0f);
    public static final FontFamilyRef headlineMediumFont = brandFont;
    public static final FontWeightRef headlineMediumWeight = FontWeightRef.W400;
    public static final long headlineMediumSize = TextUnits.sp(28);
    public static final long headlineMediumLineHeight = TextUnits.sp(36);
    public static final long headlineMediumTracking = TextUnits.sp(0f);
    public static final FontFamilyRef headlineSmallFont = brandFont;
    public static final FontWeightRef headlineSmallWeight = FontWeightRef.W400;
    public static final long headlineSmallSize = TextUnits.sp(24);
    public static final long headlineSmallLineHeight = TextUnits.sp(32);
    public static final long headlineSmallTracking = TextUnits.sp(0f);
    public static final FontFamilyRef titleLargeFont = brandFont;
    public static final FontWeightRef titleLargeWeight = FontWeightRef.W400;
    public static final long titleLargeSize = TextUnits.sp(22);
    public static final long titleLargeLineHeight = TextUnits.sp(28);
    public static final long titleLargeTracking = TextUnits.sp(0f);
    /**
     * From here on roles use plainFont; titleMedium shares its 16 sp size and 24 sp line height
     * with bodyLarge, differing in weight (W500 against W400) and tracking (0.15 against 0.5 sp).
     */
    public static final FontFamilyRef titleMediumFont = plainFont;
    public static final FontWeightRef titleMediumWeight = FontWeightRef.W500;
    public static final long titleMediumSize = TextUnits.sp(16);
    public static final long titleMediumLineHeight = TextUnits.sp(24);
    public static final long titleMediumTracking = TextUnits.sp(0.15f);
    public static final FontFamilyRef titleSmallFont = plainFont;
    public static final FontWeightRef titleSmallWeight = FontWeightRef.W500;
    /**
     * titleSmall matches labelLarge in every value (plain family, W500, 14 sp size, 20 sp line
     * height, 0.1 sp tracking), so changing one alone splits two roles that render identically.
     */
    public static final long titleSmallSize = TextUnits.sp(14);
    public static final long titleSmallLineHeight = TextUnits.sp(20);
    public static final long titleSmallTracking = TextUnits.sp(0.1f);
    public static final FontFamilyRef bodyLargeFont = plainFont;
    public static final FontWeightRef bodyLargeWeight = FontWeightRef.W400;
    public static final long bodyLargeSize = TextUnits.sp(16);
    public static final long bodyLargeLineHeight = TextUnits.sp(24);
    public static final long bodyLargeTracking = TextUnits.sp(0.5f);
    public static final FontFamilyRef bodyMediumFont = plainFont;
    public static final FontWeightRef bodyMediumWeight = FontWeightRef.W400;
    public static final long bodyMediumSize = TextUnits.sp(14);
    public static final long bodyMediumLineHeight = TextUnits.sp(20);
    public static final long bodyMediumTracking = TextUnits.sp(0.25f);
    public static final FontFamilyRef bodySmallFont = plainFont;
    public static final FontWeightRef bodySmallWeight = FontWeightRef.W400;
    /**
     * bodySmall and labelMedium share the 12 sp size and 16 sp line height; they differ in weight,
     * W400 against W500, and tracking, 0.4 against 0.5 sp.
     */
    public static final long bodySmallSize = TextUnits.sp(12);
    public static final long bodySmallLineHeight = TextUnits.sp(16);
    public static final long bodySmallTracking = TextUnits.sp(0.4f);
    public static final FontFamilyRef labelLargeFont = plainFont;
    public static final FontWeightRef labelLargeWeight = FontWeightRef.W500;
    public static final long labelLargeSize = TextUnits.sp(14);
    public static final long labelLargeLineHeight = TextUnits.sp(20);
    public static final long labelLargeTracking = TextUnits.sp(0.1f);
    public static final FontFamilyRef labelMediumFont = plainFont;
    public static final FontWeightRef labelMediumWeight = FontWeightRef.W500;
    public static final long labelMediumSize = TextUnits.sp(12);
    public static final long labelMediumLineHeight = TextUnits.sp(16);
    public static final long labelMediumTracking = TextUnits.sp(0.5f);
    public static final FontFamilyRef labelSmallFont = plainFont;
    public static final FontWeightRef labelSmallWeight = FontWeightRef.W500;
    /**
     * At 11 sp labelSmall is the smallest size in the scale, yet it keeps the 16 sp line height of
     * the 12 sp roles, giving 5 sp of leading.
     */
    public static final long labelSmallSize = TextUnits.sp(11);
    public static final long labelSmallLineHeight = TextUnits.sp(16);
    public static final long labelSmallTracking = TextUnits.sp(0.5f);

    /**
     * Private so outside code cannot construct more objects; it sets nothing, because every value
     * is static.
     */
    private TypeScaleValues() {
    }
}
