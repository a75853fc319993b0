/*
 * Wraps a packed long that holds a text size as a unit kind plus a float value. The static helpers
 * read the kind and the value out of the packed form and format it as sp, em, Unspecified or
 * Invalid. Equality and hash use the packed long alone.
 */
package unnamed;

public final class TextUnit {

    public static final TextUnitKind[] unitScales;

    public static final long UnspecifiedValue;

    /** The unspecified size under the name TextStyleCopy reads. */
    public static final long UNSPECIFIED = TextUnits.UNSPECIFIED;

    public final long packedValue;

    static {
        // Entry i holds i shifted up to bit 32, so index 1 is 0x100000000 and index 2 is
        // 0x200000000, the values formatUnit tests against.
        unitScales = new TextUnitKind[]{new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L)};
        UnspecifiedValue = TextUnits.pack(Float.NaN, 0L);
    }

    public TextUnit(long l) {

        this.packedValue = l;
    }

    public static final boolean equalsPacked(long l, long l2) {

        return l == l2;
    }

    // the unit kind is stored in bits 32..39, the float value in the low 32 bits
    public static final long scaleOf(long l) {

        return unitScales[(int)((l >>> 32) & 255)].value;
    }

    public static final float valueOf(long l) {

        return Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
    }

    public static String formatUnit(long l) {

        long l2 = TextUnit.scaleOf(l);
        // Example: kind 1 with the float bits of 16.0 formats as 16.0.sp.
        if (TextUnitKind.same(l2, 0L)) return "Unspecified";
        if (TextUnitKind.same(l2, 0x100000000L)) {
            return TextUnit.valueOf(l) + ".sp";
        }
        if (TextUnitKind.same(l2, 0x200000000L)) {
            return TextUnit.valueOf(l) + ".em";
        }
        return "Invalid";
    }

    public final boolean equals(Object object) {

        return object instanceof TextUnit && this.packedValue == ((TextUnit)object).packedValue;
    }

    public final int hashCode() {

        return Long.hashCode(this.packedValue);
    }

    public final String toString() {

        return TextUnit.formatUnit(this.packedValue);
    }
}
