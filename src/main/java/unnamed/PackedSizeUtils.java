package unnamed;

/** Packed float sizes under the shrunk files' name: a equals, b the smaller side. */
public final class PackedSizeUtils {
    private PackedSizeUtils() {
    }

    /** True when both packed sizes are the same. */
    public static boolean a(long size, long other) {
        // Raw bits are compared. Identical NaN halves are equal, while 0.0 and -0.0 are not.
        return size == other;
    }

    /** The smaller of the size's width and height. */
    public static float b(long size) {
        return SizeUtils.minDimension(size);
    }
}
