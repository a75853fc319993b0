package unnamed;

import kotlinx.coroutines.JobSupportKt;

/**
 * Completion states of a coroutine job: the marker that completion waits for children, and the
 * unboxing of a completed value from the job's state.
 */
public final class StreamUtils {
    /** Returned by makeCompletingOnce while the job waits for its children to complete. */
    public static final Object COMPLETING_WAITING = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private StreamUtils() {
    }

    /** The value of a completed job state (the state itself unless it is a boxed incomplete state). */
    public static Object unboxState(Object state) {
        // Left to the library so the unboxing matches the box JobSupport stored; a state that
        // isn't boxed comes back unchanged.
        return JobSupportKt.unboxState(state);
    }
}
