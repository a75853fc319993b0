package unnamed;

/**
 * create(value): a new state object holding value (mutableStateOf).
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState create(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }
}
