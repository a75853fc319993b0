package unnamed;

/**
 * A packed pair of floats (an offset or a size: x or width in the high 32 bits) boxed as an
 * object, for the places that keep one as a plain value: animation targets and thresholds, map
 * results, interaction positions.
 */
public final class PackedValue {
    /** The origin, (0, 0). */
    public static final PackedValue Zero = new PackedValue(PackedValues.ZERO);

    public final long packedValue;
    /** The same bits, under the name some callers read. */
    public final long packed;

    public PackedValue(long packedValue) {
        this.packedValue = packedValue;
        // Both fields are final and set from the same argument, so they always hold the same bits.
        this.packed = packedValue;
    }

    /**
     * plus and minus work on raw longs and return a long, not a new box.
     */
    public static long plus(long a, long b) {
        return PackedValues.plus(a, b);
    }

    public static long minus(long a, long b) {
        return PackedValues.minus(a, b);
    }

    public float getX() {
        return PackedValues.x(this.packedValue);
    }

    public float getY() {
        return PackedValues.y(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        // Bit equality makes an unspecified value (NaN halves) equal to itself, unlike float ==.
        // -0.0 and 0.0 differ.
        return other instanceof PackedValue && ((PackedValue) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return PackedValues.toString(this.packedValue);
    }
}
