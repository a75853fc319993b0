package unnamed;

/**
 * Reading state without observation, as the shrunk framework files do it: F() takes the current
 * observation state, T(state) stops observing reads on this thread and returns what to restore,
 * W(state, previous, observer) restores it.
 */
public final class mu {
    private mu() {
    }

    public static q92 F() {
        return new q92(SnapshotRegistry.currentReadObserver());
    }

    public static q92 T(q92 current) {
        return new q92(SnapshotRegistry.setReadObserver(null));
    }

    public static void W(q92 current, q92 previous, ke0 readObserver) {
        SnapshotRegistry.restoreReadObserver(previous != null ? previous.readObserver : null);
    }
}
