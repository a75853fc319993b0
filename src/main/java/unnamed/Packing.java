package unnamed;

/** Packs a position read as two floats in one long (x high, y low) into the form PackedValue holds. */
public final class Packing {
    private Packing() {
    }

    /** A packed position as PackedValue stores it; an unspecified one (NaN both) stays unspecified. */
    public static long pack(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        // Repacks in the same layout, x high and y low. The mask keeps a negative y from spilling
        // into the x half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
