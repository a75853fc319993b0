package unnamed;

import kotlin.math.MathKt;

/**
 * Small helpers of the composable functions: the changed flags handed to a restarted function, and
 * rounding of pixel offsets.
 */
public final class UiHelpers {
    /** The low bit of each parameter's three-bit changed slot (slots start at bit 1). */
    private static final int SLOT_LOW_BITS = 0x12492492;
    /** The high bit of each parameter's changed slot. */
    private static final int SLOT_HIGH_BITS = SLOT_LOW_BITS << 1;
    /** Everything that is not a same/different/static pair: the force bit and the stability bits. */
    private static final int OTHER_BITS = ~(SLOT_LOW_BITS | SLOT_HIGH_BITS);

    private UiHelpers() {
    }

    /**
     * The changed flags for a function that is run again from its recompose scope with the values
     * it got last time: a parameter known as different is now the same as its slot, one known as
     * same stays same, a static one stays static, an uncertain one stays uncertain.
     */
    public static int mixBits(int flags) {
        int low = flags & SLOT_LOW_BITS;
        int high = flags & SLOT_HIGH_BITS;
        return (flags & OTHER_BITS) | low | (high >>> 1) | ((low << 1) & high);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
