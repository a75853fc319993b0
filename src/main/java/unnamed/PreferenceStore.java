package unnamed;

/**
 * Mutation policy of a state object: decides whether a written value is the same as the current
 * one, in which case the write changes nothing and nobody is invalidated. defaultStore compares
 * with equals, referential compares identity, neverEqual treats every write as a change.
 */
public class PreferenceStore {
    public static final int STRUCTURAL = 0;
    public static final int REFERENTIAL = 1;
    public static final int NEVER_EQUAL = 2;

    public static final PreferenceStore defaultStore = new PreferenceStore(STRUCTURAL);
    public static final PreferenceStore referential = new PreferenceStore(REFERENTIAL);
    public static final PreferenceStore neverEqual = new PreferenceStore(NEVER_EQUAL);

    /** The lock that guards the state objects' values: snapshots are taken under it. */
    public static final Object LOCK = SnapshotRegistry.lock;

    public final int kind;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }

    public boolean equivalent(Object a, Object b) {
        switch (this.kind) {
            case STRUCTURAL:
                // Null equals only null; otherwise equals decides, so a new object equal to the
                // current one counts as unchanged.
                return a == null ? b == null : a.equals(b);
            case REFERENTIAL:
                return a == b;
            default:
                // NEVER_EQUAL, and any kind not listed, makes every write a change.
                return false;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case STRUCTURAL:
                return "StructuralEqualityPolicy";
            case REFERENTIAL:
                return "ReferentialEqualityPolicy";
            default:
                return "NeverEqualPolicy";
        }
    }

    /**
     * The registry as it stands now: the write observers that state changes are reported to.
     * Callers hold LOCK so that no observer comes or goes while it is taken.
     */
    public static PreferenceSnapshot snapshot() {
        // The copy is read from the live registry list, which is why callers hold LOCK for the
        // length of this call.
        return new PreferenceSnapshot(SnapshotRegistry.observers);
    }
}
