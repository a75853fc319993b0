package unnamed;

/** Packs a transform origin: two fractions of the size as float bits, x in the high 32 bits. */
public final class OriginPacking {
    private OriginPacking() {
    }

    public static long pack(float fractionX, float fractionY) {
        // The mask keeps a negative y's sign bits out of the x half. For example, y = -1.0f would
        // otherwise set the high 32 bits.
        return ((long) Float.floatToRawIntBits(fractionX) << 32) | (Float.floatToRawIntBits(fractionY) & 0xFFFFFFFFL);
    }
}
