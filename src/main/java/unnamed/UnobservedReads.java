package unnamed;

/**
 * Reading state without observation, as the shrunk framework files do it: F() takes the current
 * observation state, T(state) stops observing reads on this thread and returns what to restore,
 * W(state, previous, observer) restores it.
 */
public final class UnobservedReads {
    private UnobservedReads() {
    }

    public static ReadObserverState F() {
        return new ReadObserverState(SnapshotRegistry.currentReadObserver());
    }

    public static ReadObserverState T(ReadObserverState current) {
        // The argument is not read. What W gets back is the observer in place before clearing.
        return new ReadObserverState(SnapshotRegistry.setReadObserver(null));
    }

    public static void W(ReadObserverState current, ReadObserverState previous, ShrunkLambdaFunction readObserver) {
        // Only previous is read; a null previous passes null.
        SnapshotRegistry.restoreReadObserver(previous != null ? previous.readObserver : null);
    }
}
