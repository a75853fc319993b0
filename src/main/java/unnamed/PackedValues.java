package unnamed;

/**
 * Math on pairs of floats packed into a long (offsets, sizes, corner radii): x or width in the
 * high 32 bits and y or height in the low 32 bits, both as float bits. UNSPECIFIED has NaN in
 * both halves.
 */
public final class PackedValues {
    public static final long ZERO = 0L;
    /**
     * UNSPECIFIED has NaN bits in each half. INFINITE has positive infinity in each half.
     */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;
    public static final long INFINITE = 0x7F8000007F800000L;

    private PackedValues() {
    }

    public static long pack(float x, float y) {
        // The mask keeps a negative y's sign extension out of the x half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long point) {
        // Casting to int after the shift keeps x's 32 bits exactly.
        return Float.intBitsToFloat((int) (point >> 32));
    }

    public static float y(long point) {
        return Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    /** A point moved by an int offset (packed ints, x in the high 32 bits). */
    public static long addOffset(long point, long intOffset) {
        // The int offset's halves are read as signed ints. For example, (1.5, 2.0) moved by (3,
        // -1) gives (4.5, 1.0).
        return pack(x(point) + (int) (intOffset >> 32), y(point) + (int) intOffset);
    }

    /** Packed pairs are equal when their longs are. */
    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static long times(long point, float factor) {
        return pack(x(point) * factor, y(point) * factor);
    }

    public static long negate(long point) {
        return pack(-x(point), -y(point));
    }

    public static float distance(long point) {
        float x = x(point);
        float y = y(point);
        // Returns the length from the origin. For example, (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static boolean isSpecified(long point) {
        return !Float.isNaN(x(point)) && !Float.isNaN(y(point));
    }

    public static boolean isValid(long point) {
        // INFINITE is specified but not valid. A value must have no NaN and no infinite half to be
        // valid.
        return isSpecified(point) && !Float.isInfinite(x(point)) && !Float.isInfinite(y(point));
    }

    /** Linear blend from start (fraction 0) to stop (fraction 1). */
    public static long lerp(long start, long stop, float fraction) {
        // A fraction outside 0..1 extrapolates. For example, (0, 0) to (10, 20) at 0.5 gives (5,
        // 10).
        return pack(x(start) + (x(stop) - x(start)) * fraction, y(start) + (y(stop) - y(start)) * fraction);
    }

    public static String toString(long point) {
        // A NaN in either half prints as Offset.Unspecified.
        return isSpecified(point) ? "Offset(" + x(point) + ", " + y(point) + ")" : "Offset.Unspecified";
    }
}
