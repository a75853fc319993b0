package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels the job that a latest-value collector started for the previous value when a new value
 * arrives ("Child of the scoped flow was cancelled"). Like kotlinx's, it carries no stack trace:
 * it is thrown for every superseded value and only stops that job.
 */
public final class FlowCancellation extends CancellationException {
    public FlowCancellation() {
        super("Child of the scoped flow was cancelled");
    }

    /** The shrunk code passes the message with its default-argument mask (0: all given). */
    public FlowCancellation(String message, int mask) {
        // mask is ignored, and the message is used as given.
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // No trace is captured, so the cancellation thrown for each superseded value stays cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
