package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Number helpers of the framework: clamping, rounding, interpolation and a modulo that stays positive. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Rounds half up to the nearest int; NaN has no int and throws. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** The point at fraction between start (0) and stop (1). */
    public static float lerp(float start, float stop, float fraction) {
        // At fraction 0 this gives exactly start and at 1 exactly stop; fractions outside [0, 1]
        // extrapolate. Example: lerp(10, 20, 0.25) = 12.5.
        return (1.0f - fraction) * start + fraction * stop;
    }

    /** value mod modulus, in [0, modulus) even for negative values. */
    public static float positiveModulo(float value, float modulus) {
        // Java's % keeps the sign of the dividend, so modulus is added and % applied again.
        // Example: (-1 % 4 + 4) % 4 = 3.
        return ((value % modulus) + modulus) % modulus;
    }
}
