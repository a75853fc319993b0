package unnamed;

/**
 * Statics that the shrunk files reach through one name, for packed text units (TextUnits): c the
 * unspecified unit, a whether two packed units are the same.
 */
public final class hk2 {
    public static final long c = TextUnits.UNSPECIFIED;

    private hk2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
