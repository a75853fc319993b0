package unnamed;

/**
 * Screen density seen by layout and drawing: converts dp (floats), sp (packed text units) and
 * packed dp/px sizes to pixels and back. getScaleFactor() is pixels per dp, getDensityScale() the
 * font scale.
 */
public interface ScopeBase {
    float getScaleFactor();

    float getDensityScale();

    /** Pixels per dp, under the name the layer blocks read. */
    default float getDensity() {
        return getScaleFactor();
    }

    /** Dp to pixels. */
    default float toPx(float dp) {
        return dp * getScaleFactor();
    }

    default float dpToPx(float dp) {
        return toPx(dp);
    }

    /** Dp to whole pixels, rounded; infinite dp gives Integer.MAX_VALUE. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        // Either infinity gives Integer.MAX_VALUE; NaN rounds to 0. Example: 16dp at 2.625 gives
        // 42.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default int roundToPxFromDp(float dp) {
        return roundToPx(dp);
    }

    /** Text unit (sp or em as packed by TextUnits: type in the high 32 bits, value bits low) to pixels. */
    default float toSpFromPx(long textUnit) {
        // Example: 14sp at font scale 1.0 and 2.0 pixels per dp gives 28px.
        return toDpFromSp(textUnit) * getScaleFactor();
    }

    /** Text unit to whole pixels. */
    default int roundToPx(long textUnit) {
        return Math.round(toSpFromPx(textUnit));
    }

    /** Text unit (sp) to dp, through the font scale. */
    default float toDpFromSp(long textUnit) {
        // Only the low 32 bits, the value, are read; the unit type in the high bits is not
        // checked. Example: 14sp at font scale 1.5 gives 21dp.
        return Float.intBitsToFloat((int) textUnit) * getDensityScale();
    }

    /** Pixels to dp. */
    default float toDp(float px) {
        return px / getScaleFactor();
    }

    default float toDpFromPx(int px) {
        // The division is in float, so fractional dp are kept.
        return px / getScaleFactor();
    }

    /** Pixels to sp packed as a text unit (type 1 = sp in the high 32 bits). */
    default long toTextUnits(float px) {
        // The mask keeps a sign-extended value from overwriting the type bits. Example: 42px at
        // 2.625 and font scale 1.0 packs 16.0f as sp.
        return (1L << 32) | (Float.floatToRawIntBits(px / (getScaleFactor() * getDensityScale())) & 0xFFFFFFFFL);
    }

    /** Dp to sp packed as a text unit. */
    default long toSpFromDp(float dp) {
        return (1L << 32) | (Float.floatToRawIntBits(dp / getDensityScale()) & 0xFFFFFFFFL);
    }

    /** Dp to pixels, as the float the callers read. */
    default float toSpInUnits(float dp) {
        return toPx(dp);
    }

    /** Packed float-bits pixel Size to packed float-bits DpSize. */
    default long toDpSize(long size) {
        // Width in the high 32 bits, height in the low.
        float w = toDp(Float.intBitsToFloat((int) (size >> 32)));
        float h = toDp(Float.intBitsToFloat((int) size));
        // The mask keeps a negative height's bits out of the width half.
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }

    /** Packed float-bits DpSize to packed float-bits pixel Size. */
    default long toPx(long dpSize) {
        float w = toPx(Float.intBitsToFloat((int) (dpSize >> 32)));
        float h = toPx(Float.intBitsToFloat((int) dpSize));
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }

    default long toSize(long dpSize) {
        return toPx(dpSize);
    }
}
