package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** Helpers for held tasks. */
public final class ActionExtensions {
    private ActionExtensions() {
    }

    /** Ends a held task: cancels its job, when there is one, with the given cause (null: a plain cancellation). */
    public static void runTask(Job job, CancellationException cause) {
        // A null job means nothing is running, so the call does nothing rather than failing.
        if (job != null) {
            job.cancel(cause);
        }
    }
}
