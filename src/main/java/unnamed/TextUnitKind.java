package unnamed;

/**
 * The kind of a text unit (unspecified, sp or em) as the bits it occupies in a packed unit:
 * 0, 1 << 32 or 2 << 32.
 */
public final class TextUnitKind {
    public final long value;

    public TextUnitKind(long value) {
        this.value = value;
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitKind && ((TextUnitKind) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // Any value other than 0, UNIT_SP or UNIT_EM prints as "Invalid", including kinds with
        // value bits set.
        if (value == 0L) {
            return "Unspecified";
        }
        if (value == TextUnits.UNIT_SP) {
            return "Sp";
        }
        return value == TextUnits.UNIT_EM ? "Em" : "Invalid";
    }
}
