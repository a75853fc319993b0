package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The observation state of the current thread as the shrunk framework files handle it (their
 * "snapshot"): the read observer that was installed when it was taken.
 */
public final class ReadObserverState {
    public final Function1 readObserver;

    public ReadObserverState(Function1 readObserver) {
        this.readObserver = readObserver;
    }

    /** The read observer, as a one-argument function. */
    public ShrunkLambdaFunction e() {
        Function1 observer = this.readObserver;
        // A null observer stays null rather than becoming a no-op, so callers can tell that none
        // was installed.
        return observer == null ? null : observer::invoke;
    }
}
