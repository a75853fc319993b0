package unnamed;

/** Maths on packed sizes (width in the high 32 bits, height in the low). */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static float width(long size) {
        // The high 32 bits are reinterpreted as float bits, not converted numerically.
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) (size & 4294967295L));
    }

    /** The smaller of width and height (absolute values). */
    public static float minDimension(long size) {
        // Absolute values, so a negative dimension counts by its magnitude.
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }

    /** A packed integer size (IntSize) as a packed float size. */
    public static long toSize(long intSize) {
        // Unlike width(), this converts int values numerically: halves 100 and 50 become 100f and
        // 50f.
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 4294967295L);
        return PackedValues.pack(width, height);
    }
}
