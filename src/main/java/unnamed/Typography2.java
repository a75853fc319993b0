/*
 * Immutable set of thirty text styles: fifteen regular display, headline, title, body and label
 * roles in large, medium and small sizes, plus an emphasized slot for each. The no-argument
 * constructor builds the regular styles from one base style and the TypeScaleValues scale, then
 * passes both halves to the full constructor through an array. Equality, hashing and text cover
 * all thirty fields in declaration order, so two instances are equal only when every position
 * holds equal styles.
 */
package unnamed;

public final class Typography2 {
    /**
     * Regular roles, which are parameters and array positions 0 to 14; each is final and assigned
     * only in the full constructor.
     */
    public final TypeStyle displayLarge;
    public final TypeStyle displayMedium;
    public final TypeStyle displaySmall;
    public final TypeStyle headlineLarge;
    public final TypeStyle headlineMedium;
    public final TypeStyle headlineSmall;
    public final TypeStyle titleLarge;
    public final TypeStyle titleMedium;
    public final TypeStyle titleSmall;
    public final TypeStyle bodyLarge;
    public final TypeStyle bodyMedium;
    public final TypeStyle bodySmall;
    public final TypeStyle labelLarge;
    public final TypeStyle labelMedium;
    public final TypeStyle labelSmall;
    /**
     * Emphasized roles, which are parameters and array positions 15 to 29; a style meant only for
     * emphasis needs its own TypeStyle passed to the full constructor.
     */
    public final TypeStyle displayLargeEmphasized;
    public final TypeStyle displayMediumEmphasized;
    public final TypeStyle displaySmallEmphasized;
    public final TypeStyle headlineLargeEmphasized;
    public final TypeStyle headlineMediumEmphasized;
    public final TypeStyle headlineSmallEmphasized;
    public final TypeStyle titleLargeEmphasized;
    public final TypeStyle titleMediumEmphasized;
    public final TypeStyle titleSmallEmphasized;
    public final TypeStyle bodyLargeEmphasized;
    public final TypeStyle bodyMediumEmphasized;
    public final TypeStyle bodySmallEmphasized;
    public final TypeStyle labelLargeEmphasized;
    public final TypeStyle labelMediumEmphasized;
    public final TypeStyle labelSmallEmphasized;

    /**
     * The array is built in the argument of this(...), because that call must be the constructor's
     * first statement and so the array cannot be held in a local first.
     */
    public Typography2() {
        this(Typography2.defaultStyles());
    }

    /**
     * Unpacks the array by position; s needs at least thirty entries or
     * ArrayIndexOutOfBoundsException is thrown. Its order must match the parameter list exactly,
     * because a swapped pair still compiles but assigns styles to the wrong roles.
     */
    private Typography2(TypeStyle[] s) {
        this(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29]);
    }

    /** The thirty default role styles, emphasized slots sharing the regular instances. */
    private static TypeStyle[] defaultStyles() {
        // Each style below is a copy of baseStyle with its size, weight, font, tracking and line
        // height taken from the TypeScaleValues fields for that role.
        TypeScaleValues material = TypeScaleValues.INSTANCE;
        TypeStyle baseStyle = DefaultTypeStyles.base;
        // getClass throws only if INSTANCE is null; the scale values are static fields read
        // through the class, so they do not depend on material.
        material.getClass();
        FontFamilyRef displayLargeFont = TypeScaleValues.displayLargeFont;
        FontWeightRef displayLargeWeight = TypeScaleValues.displayLargeWeight;
        long displayLargeSize = TypeScaleValues.displayLargeSize;
        long displayLargeLineHeight = TypeScaleValues.displayLargeLineHeight;

        // Every copyOf call passes the same 0L, null and trailing 16645977, so the fifteen styles
        // differ only in the five values read from TypeScaleValues.
        TypeStyle displayLargeStyle = TypeStyle.copyOf(baseStyle, 0L, displayLargeSize, displayLargeWeight, displayLargeFont, TypeScaleValues.displayLargeTracking, displayLargeLineHeight, null, 16645977);
        material.getClass();
        // Display medium repeats the display large recipe with its own scale fields.
        FontFamilyRef displayMediumFont = TypeScaleValues.displayMediumFont;
        FontWeightRef displayMediumWeight = TypeScaleValues.displayMediumWeight;
        long displayMediumSize = TypeScaleValues.displayMediumSize;
        long displayMediumLineHeight = TypeScaleValues.displayMediumLineHeight;
        TypeStyle displayMediumStyle = TypeStyle.copyOf(baseStyle, 0L, displayMediumSize, displayMediumWeight, displayMediumFont, TypeScaleValues.displayMediumTracking, displayMediumLineHeight, null, 16645977);
        material.getClass();
        // Display small completes the display group; the three display locals fill array slots 0
        // to 2 and again 15 to 17.
        FontFamilyRef displaySmallFont = TypeScaleValues.displaySmallFont;
        FontWeightRef displaySmallWeight = TypeScaleValues.displaySmallWeight;
        long displaySmallSize = TypeScaleValues.displaySmallSize;
        long displaySmallLineHeight = TypeScaleValues.displaySmallLineHeight;
        TypeStyle displaySmallStyle = TypeStyle.copyOf(baseStyle, 0L, displaySmallSize, displaySmallWeight, displaySmallFont, TypeScaleValues.displaySmallTracking, displaySmallLineHeight, null, 16645977);

        material.getClass();
        // Headline styles fill slots 3 to 5 and 18 to 20. Adding a role means adding a copyOf call
        // here, two array entries and two fields, all in matching order.
        FontFamilyRef headlineLargeFont = TypeScaleValues.headlineLargeFont;
        FontWeightRef headlineLargeWeight = TypeScaleValues.headlineLargeWeight;
        long headlineLargeSize = TypeScaleValues.headlineLargeSize;
        long headlineLargeLineHeight = TypeScaleValues.headlineLargeLineHeight;
        TypeStyle headlineLargeStyle = TypeStyle.copyOf(baseStyle, 0L, headlineLargeSize, headlineLargeWeight, headlineLargeFont, TypeScaleValues.headlineLargeTracking, headlineLargeLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef headlineMediumFont = TypeScaleValues.headlineMediumFont;
        FontWeightRef headlineMediumWeight = TypeScaleValues.headlineMediumWeight;
        long headlineMediumSize = TypeScaleValues.headlineMediumSize;
        long headlineMediumLineHeight = TypeScaleValues.headlineMediumLineHeight;
        TypeStyle headlineMediumStyle = TypeStyle.copyOf(baseStyle, 0L, headlineMediumSize, headlineMediumWeight, headlineMediumFont, TypeScaleValues.headlineMediumTracking, headlineMediumLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef headlineSmallFont = TypeScaleValues.headlineSmallFont;
        FontWeightRef headlineSmallWeight = TypeScaleValues.headlineSmallWeight;
        long headlineSmallSize = TypeScaleValues.headlineSmallSize;
        long headlineSmallLineHeight = TypeScaleValues.headlineSmallLineHeight;
        TypeStyle headlineSmallStyle = TypeStyle.copyOf(baseStyle, 0L, headlineSmallSize, headlineSmallWeight, headlineSmallFont, TypeScaleValues.headlineSmallTracking, headlineSmallLineHeight, null, 16645977);

        material.getClass();
        // Title styles fill slots 6 to 8 and 21 to 23. A field from another role, such as
        // titleMediumSize in this call, would still compile, so each block must read only its own
        // role's fields.
        FontFamilyRef titleLargeFont = TypeScaleValues.titleLargeFont;
        FontWeightRef titleLargeWeight = TypeScaleValues.titleLargeWeight;
        long titleLargeSize = TypeScaleValues.titleLargeSize;
        long titleLargeLineHeight = TypeScaleValues.titleLargeLineHeight;
        TypeStyle titleLargeStyle = TypeStyle.copyOf(baseStyle, 0L, titleLargeSize, titleLargeWeight, titleLargeFont, TypeScaleValues.titleLargeTracking, titleLargeLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef titleMediumFont = TypeScaleValues.titleMediumFont;
        FontWeightRef titleMediumWeight = TypeScaleValues.titleMediumWeight;
        long titleMediumSize = TypeScaleValues.titleMediumSize;
        long titleMediumLineHeight = TypeScaleValues.titleMediumLineHeight;
        TypeStyle titleMediumStyle = TypeStyle.copyOf(baseStyle, 0L, titleMediumSize, titleMediumWeight, titleMediumFont, TypeScaleValues.titleMediumTracking, titleMediumLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef titleSmallFont = TypeScaleValues.titleSmallFont;
        FontWeightRef titleSmallWeight = TypeScaleValues.titleSmallWeight;
        long titleSmallSize = TypeScaleValues.titleSmallSize;
        long titleSmallLineHeight = TypeScaleValues.titleSmallLineHeight;
        TypeStyle titleSmallStyle = TypeStyle.copyOf(baseStyle, 0L, titleSmallSize, titleSmallWeight, titleSmallFont, TypeScaleValues.titleSmallTracking, titleSmallLineHeight, null, 16645977);

        material.getClass();
        // Body styles fill slots 9 to 11 and 24 to 26 and use the same fixed arguments as the
        // other roles.
        FontFamilyRef bodyLargeFont = TypeScaleValues.bodyLargeFont;
        FontWeightRef bodyLargeWeight = TypeScaleValues.bodyLargeWeight;
        long bodyLargeSize = TypeScaleValues.bodyLargeSize;
        long bodyLargeLineHeight = TypeScaleValues.bodyLargeLineHeight;
        TypeStyle bodyLargeStyle = TypeStyle.copyOf(baseStyle, 0L, bodyLargeSize, bodyLargeWeight, bodyLargeFont, TypeScaleValues.bodyLargeTracking, bodyLargeLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef bodyMediumFont = TypeScaleValues.bodyMediumFont;
        FontWeightRef bodyMediumWeight = TypeScaleValues.bodyMediumWeight;
        long bodyMediumSize = TypeScaleValues.bodyMediumSize;
        long bodyMediumLineHeight = TypeScaleValues.bodyMediumLineHeight;
        TypeStyle bodyMediumStyle = TypeStyle.copyOf(baseStyle, 0L, bodyMediumSize, bodyMediumWeight, bodyMediumFont, TypeScaleValues.bodyMediumTracking, bodyMediumLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef bodySmallFont = TypeScaleValues.bodySmallFont;
        FontWeightRef bodySmallWeight = TypeScaleValues.bodySmallWeight;
        long bodySmallSize = TypeScaleValues.bodySmallSize;
        long bodySmallLineHeight = TypeScaleValues.bodySmallLineHeight;
        TypeStyle bodySmallStyle = TypeStyle.copyOf(baseStyle, 0L, bodySmallSize, bodySmallWeight, bodySmallFont, TypeScaleValues.bodySmallTracking, bodySmallLineHeight, null, 16645977);

        material.getClass();
        // Label styles fill slots 12 to 14 and 27 to 29 and complete the fifteen locals that the
        // returned array is built from.
        FontFamilyRef labelLargeFont = TypeScaleValues.labelLargeFont;
        FontWeightRef labelLargeWeight = TypeScaleValues.labelLargeWeight;
        long labelLargeSize = TypeScaleValues.labelLargeSize;
        long labelLargeLineHeight = TypeScaleValues.labelLargeLineHeight;
        TypeStyle labelLargeStyle = TypeStyle.copyOf(baseStyle, 0L, labelLargeSize, labelLargeWeight, labelLargeFont, TypeScaleValues.labelLargeTracking, labelLargeLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef labelMediumFont = TypeScaleValues.labelMediumFont;
        FontWeightRef labelMediumWeight = TypeScaleValues.labelMediumWeight;
        long labelMediumSize = TypeScaleValues.labelMediumSize;
        long labelMediumLineHeight = TypeScaleValues.labelMediumLineHeight;
        TypeStyle labelMediumStyle = TypeStyle.copyOf(baseStyle, 0L, labelMediumSize, labelMediumWeight, labelMediumFont, TypeScaleValues.labelMediumTracking, labelMediumLineHeight, null, 16645977);

        material.getClass();
        FontFamilyRef labelSmallFont = TypeScaleValues.labelSmallFont;
        FontWeightRef labelSmallWeight = TypeScaleValues.labelSmallWeight;
        long labelSmallSize = TypeScaleValues.labelSmallSize;
        long labelSmallLineHeight = TypeScaleValues.labelSmallLineHeight;
        TypeStyle labelSmallStyle = TypeStyle.copyOf(baseStyle, 0L, labelSmallSize, labelSmallWeight, labelSmallFont, TypeScaleValues.labelSmallTracking, labelSmallLineHeight, null, 16645977);

        // The emphasized styles start out identical to the regular ones.
        return new TypeStyle[] {
                displayLargeStyle,
                displayMediumStyle,
                displaySmallStyle,
                headlineLargeStyle,
                headlineMediumStyle,
                headlineSmallStyle,
                titleLargeStyle,
                titleMediumStyle,
                titleSmallStyle,
                bodyLargeStyle,
                bodyMediumStyle,
                bodySmallStyle,
                labelLargeStyle,
                labelMediumStyle,
                labelSmallStyle,
                displayLargeStyle,
                displayMediumStyle,
                displaySmallStyle,
                headlineLargeStyle,
                headlineMediumStyle,
                headlineSmallStyle,
                titleLargeStyle,
                titleMediumStyle,
                titleSmallStyle,
                bodyLargeStyle,
                bodyMediumStyle,
                bodySmallStyle,
                labelLargeStyle,
                labelMediumStyle,
                labelSmallStyle
        };
    }

    /**
     * Compares all thirty fields in declaration order through CommonHelpers.areEqual and returns
     * false at the first mismatch. Regular and emphasized slots are checked separately even when
     * they hold the same object.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typography2)) {
            return false;
        }
        Typography2 other = (Typography2) obj;
        TypeStyle otherDispLarge = other.displayLarge;
        if (!CommonHelpers.areEqual(displayLarge, otherDispLarge)) {
            return false;
        }
        if (!CommonHelpers.areEqual(displayMedium, other.displayMedium)) {
            return false;
        }
        if (!CommonHelpers.areEqual(displaySmall, other.displaySmall)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineLarge, other.headlineLarge)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineMedium, other.headlineMedium)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineSmall, other.headlineSmall)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleLarge, other.titleLarge)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleMedium, other.titleMedium)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleSmall, other.titleSmall)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodyLarge, other.bodyLarge)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodyMedium, other.bodyMedium)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodySmall, other.bodySmall)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelLarge, other.labelLarge)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelMedium, other.labelMedium)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelSmall, other.labelSmall)) {
            return false;
        }
        // Because the emphasized fields are compared on their own, two instances with equal
        // regular styles but different emphasized ones are unequal.
        if (!CommonHelpers.areEqual(displayLargeEmphasized, other.displayLargeEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(displayMediumEmphasized, other.displayMediumEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(displaySmallEmphasized, other.displaySmallEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineLargeEmphasized, other.headlineLargeEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineMediumEmphasized, other.headlineMediumEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(headlineSmallEmphasized, other.headlineSmallEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleLargeEmphasized, other.titleLargeEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleMediumEmphasized, other.titleMediumEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(titleSmallEmphasized, other.titleSmallEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodyLargeEmphasized, other.bodyLargeEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodyMediumEmphasized, other.bodyMediumEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(bodySmallEmphasized, other.bodySmallEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelLargeEmphasized, other.labelLargeEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelMediumEmphasized, other.labelMediumEmphasized)) {
            return false;
        }
        if (!CommonHelpers.areEqual(labelSmallEmphasized, other.labelSmallEmphasized)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from displayLarge's hash times 31, folds the next twenty-eight fields in order
     * through HashUtil.mixHash with 31, and adds labelSmallEmphasized's hash last. Those two end
     * fields are dereferenced directly, so hashing throws NullPointerException if either is null.
     */
    @Override
    public final int hashCode() {
        int result = displayLarge.hashCode() * 31;
        int result2 = HashUtil.mixHash(displayMedium, result, 31);
        int result3 = HashUtil.mixHash(displaySmall, result2, 31);
        int result4 = HashUtil.mixHash(headlineLarge, result3, 31);
        int result5 = HashUtil.mixHash(headlineMedium, result4, 31);
        int result6 = HashUtil.mixHash(headlineSmall, result5, 31);
        int result7 = HashUtil.mixHash(titleLarge, result6, 31);
        int result8 = HashUtil.mixHash(titleMedium, result7, 31);
        int result9 = HashUtil.mixHash(titleSmall, result8, 31);
        int result10 = HashUtil.mixHash(bodyLarge, result9, 31);
        int result11 = HashUtil.mixHash(bodyMedium, result10, 31);
        int result12 = HashUtil.mixHash(bodySmall, result11, 31);
        int result13 = HashUtil.mixHash(labelLarge, result12, 31);
        int result14 = HashUtil.mixHash(labelMedium, result13, 31);
        int result15 = HashUtil.mixHash(labelSmall, result14, 31);
        // The emphasized half is folded in after the regular half; in a default instance each
        // shared style therefore enters the chain twice, at two different positions.
        int result16 = HashUtil.mixHash(displayLargeEmphasized, result15, 31);
        int result17 = HashUtil.mixHash(displayMediumEmphasized, result16, 31);
        int result18 = HashUtil.mixHash(displaySmallEmphasized, result17, 31);
        int result19 = HashUtil.mixHash(headlineLargeEmphasized, result18, 31);
        int result20 = HashUtil.mixHash(headlineMediumEmphasized, result19, 31);
        int result21 = HashUtil.mixHash(headlineSmallEmphasized, result20, 31);
        int result22 = HashUtil.mixHash(titleLargeEmphasized, result21, 31);
        int result23 = HashUtil.mixHash(titleMediumEmphasized, result22, 31);
        int result24 = HashUtil.mixHash(titleSmallEmphasized, result23, 31);
        int result25 = HashUtil.mixHash(bodyLargeEmphasized, result24, 31);
        int result26 = HashUtil.mixHash(bodyMediumEmphasized, result25, 31);
        int result27 = HashUtil.mixHash(bodySmallEmphasized, result26, 31);
        int result28 = HashUtil.mixHash(labelLargeEmphasized, result27, 31);
        int result29 = HashUtil.mixHash(labelMediumEmphasized, result28, 31);
        // The last field's hash is added without another mixHash step.
        return labelSmallEmphasized.hashCode() + result29;
    }

    /**
     * Lists all thirty fields in declaration order under the label Typography. String
     * concatenation prints a null field as null instead of throwing, unlike hashCode.
     */
    @Override
    public final String toString() {
        String colorVisualized = "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
                ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium + ", titleSmall=" +
                titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
                ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized + ", displayMediumEmphasized=" + displayMediumEmphasized + ", displaySmallEmphasized=" +
                displaySmallEmphasized + ", headlineLargeEmphasized=" + headlineLargeEmphasized + ", headlineMediumEmphasized=" + headlineMediumEmphasized + ", headlineSmallEmphasized=" +
                headlineSmallEmphasized + ", titleLargeEmphasized=" + titleLargeEmphasized + ", titleMediumEmphasized=" + titleMediumEmphasized + ", titleSmallEmphasized=" +
                titleSmallEmphasized + ", bodyLargeEmphasized=" + bodyLargeEmphasized + ", bodyMediumEmphasized=" + bodyMediumEmphasized + ", bodySmallEmphasized=" + bodySmallEmphasized +
                ", labelLargeEmphasized=" + labelLargeEmphasized + ", labelMediumEmphasized=" + labelMediumEmphasized + ", labelSmallEmphasized=" + labelSmallEmphasized + ")";
        return colorVisualized;
    }

    /**
     * Stores each argument by reference with no checks. It is the only place the fields are
     * assigned, so the other two constructors both end here.
     */
    public Typography2(TypeStyle displayLarge, TypeStyle displayMedium, TypeStyle displaySmall, TypeStyle headlineLarge, TypeStyle headlineMedium, TypeStyle headlineSmall, TypeStyle titleLarge, TypeStyle titleMedium, TypeStyle titleSmall, TypeStyle bodyLarge, TypeStyle bodyMedium, TypeStyle bodySmall, TypeStyle labelLarge, TypeStyle labelMedium, TypeStyle labelSmall, TypeStyle displayLargeEmphasized, TypeStyle displayMediumEmphasized, TypeStyle displaySmallEmphasized, TypeStyle headlineLargeEmphasized, TypeStyle headlineMediumEmphasized, TypeStyle headlineSmallEmphasized, TypeStyle titleLargeEmphasized, TypeStyle titleMediumEmphasized, TypeStyle titleSmallEmphasized, TypeStyle bodyLargeEmphasized, TypeStyle bodyMediumEmphasized, TypeStyle bodySmallEmphasized, TypeStyle labelLargeEmphasized, TypeStyle labelMediumEmphasized, TypeStyle labelSmallEmphasized) {
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // The emphasized parameters come after all fifteen regular ones, matching positions 15 to
        // 29 of the array constructor.
        this.displayLargeEmphasized = displayLargeEmphasized;
        this.displayMediumEmphasized = displayMediumEmphasized;
        this.displaySmallEmphasized = displaySmallEmphasized;
        this.headlineLargeEmphasized = headlineLargeEmphasized;
        this.headlineMediumEmphasized = headlineMediumEmphasized;
        this.headlineSmallEmphasized = headlineSmallEmphasized;
        this.titleLargeEmphasized = titleLargeEmphasized;
        this.titleMediumEmphasized = titleMediumEmphasized;
        this.titleSmallEmphasized = titleSmallEmphasized;
        this.bodyLargeEmphasized = bodyLargeEmphasized;
        this.bodyMediumEmphasized = bodyMediumEmphasized;
        this.bodySmallEmphasized = bodySmallEmphasized;
        this.labelLargeEmphasized = labelLargeEmphasized;
        this.labelMediumEmphasized = labelMediumEmphasized;
        this.labelSmallEmphasized = labelSmallEmphasized;
    }
}
