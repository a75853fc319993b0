package unnamed;

/** Composition helpers of the default-value factories: a plain mutable state. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static MutableState stateOf(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }
}
