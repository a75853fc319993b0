package unnamed;

/**
 * Statics that the shrunk files reach through one name, for packed text units (TextUnits): c the
 * unspecified unit, a whether two packed units are the same.
 */
public final class TextUnitUtils {
    public static final long c = TextUnits.UNSPECIFIED;

    private TextUnitUtils() {
    }

    /**
     * This compares the raw bits, so two UNSPECIFIED units are equal even though NaN never equals
     * NaN as a float.
     */
    public static boolean a(long first, long second) {
        return first == second;
    }
}
