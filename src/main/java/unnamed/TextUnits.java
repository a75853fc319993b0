package unnamed;

/**
 * Builds and reads text units packed into one long, as TextUnit lays them out: the unit kind in
 * bits 32..39 (0 unspecified, 1 sp, 2 em) and the float bits of the value in the low 32 bits.
 */
public final class TextUnits {
    public static final long UNIT_SP = 0x100000000L;
    public static final long UNIT_EM = 0x200000000L;
    /** NaN with unit 0: no size given (the same value as TextUnit.UnspecifiedValue). */
    public static final long UNSPECIFIED = pack(Float.NaN, 0L);

    private TextUnits() {
    }

    /** Packs a value with a unit kind (one of 0, UNIT_SP, UNIT_EM). */
    public static long pack(float value, long unitKind) {
        // The mask stops a negative float's sign bit from spreading into the kind bits. For
        // example, pack(-1f, UNIT_SP) is 0x1BF800000.
        return unitKind | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return pack((float) value, UNIT_SP);
    }

    public static long sp(float value) {
        return pack(value, UNIT_SP);
    }

    /**
     * A double is narrowed to float before packing, so precision beyond float is lost.
     */
    public static long sp(double value) {
        return pack((float) value, UNIT_SP);
    }

    /** A whole number of sp (the name the layout defaults use). */
    public static long fromInt(int value) {
        return sp(value);
    }

    public static long em(double value) {
        return pack((float) value, UNIT_EM);
    }

    public static long em(float value) {
        return pack(value, UNIT_EM);
    }

    public static long em(int value) {
        return pack((float) value, UNIT_EM);
    }

    /** The unit kind bits (0, UNIT_SP or UNIT_EM). */
    public static long unitOf(long unit) {
        // Only bits 32..39 are kept, so the value bits never affect the kind.
        return unit & 0xFF00000000L;
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }

    public static boolean isUnspecified(long unit) {
        // Only the kind is checked, so any value with kind 0 counts as unspecified, not only
        // UNSPECIFIED.
        return unitOf(unit) == 0L;
    }

    public static boolean isSp(long unit) {
        return unitOf(unit) == UNIT_SP;
    }

    public static boolean isEm(long unit) {
        return unitOf(unit) == UNIT_EM;
    }

    /** "2.0.sp", "0.5.em" or "Unspecified". */
    public static String format(long unit) {
        if (isSp(unit)) {
            return valueOf(unit) + ".sp";
        }
        if (isEm(unit)) {
            return valueOf(unit) + ".em";
        }
        return isUnspecified(unit) ? "Unspecified" : "Invalid";
    }

    /** Pixels for a unit: sp through density and font scale, em relative to fontSizePx. */
    public static float toPx(long unit, ScopeBase density, float fontSizePx) {
        if (isSp(unit)) {
            // For example, 2 sp with factors 1.0 and 2.0 gives 4 px.
            return valueOf(unit) * density.getScaleFactor() * density.getDensityScale();
        }
        if (isEm(unit)) {
            return valueOf(unit) * fontSizePx;
        }
        // An unspecified or unknown kind gives NaN, which spreads through any arithmetic done on
        // it.
        return Float.NaN;
    }
}
