package unnamed;

/**
 * A boxed pair of ints packed in one long (width in the high half, height in the low half, as
 * IntSize and IntOffset keep them): what size animations hold as their value.
 */
public final class PackedLong {
    /** The zero size (0 x 0). */
    public static final long DEFAULT = 0L;

    /**
     * Width is in the high 32 bits and height in the low 32 bits. For example, 3 x 5 is
     * 0x0000000300000005.
     */
    public final long packedValue;

    public PackedLong(long packedValue) {
        this.packedValue = packedValue;
    }

    public int getWidth() {
        return IntSizes.width(packedValue);
    }

    public int getHeight() {
        return IntSizes.height(packedValue);
    }

    @Override
    public boolean equals(Object other) {
        // Equal packed bits make equal boxes, and the hash agrees with that.
        return other instanceof PackedLong && ((PackedLong) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        // Prints as "width x height", for example "3 x 5".
        return getWidth() + " x " + getHeight();
    }
}
