package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown into a pointer awaiter whose time ran out (PointerScope.runWithTimeout): the block that
 * waited for pointer events is left, and a caller that asked for a timeout catches it.
 */
public final class TimeoutCancellation extends CancellationException {
    /**
     * Kept so a catcher can tell which limit ran out.
     */
    public final long timeMillis;

    public TimeoutCancellation(long timeMillis) {
        // For 500 the message reads "Timed out waiting for 500 ms".
        super("Timed out waiting for " + timeMillis + " ms");
        this.timeMillis = timeMillis;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Thrown as control flow on every long press: no stack trace needed.
        return this;
    }
}
