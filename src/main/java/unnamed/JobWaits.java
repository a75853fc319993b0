package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * Waiting for a job to finish from a hand-written state machine: kotlinx's Job.join with the
 * continuation passed through BaseContinuation.forLibrary, so the resume comes back dispatched.
 * Returns COROUTINE_SUSPENDED while the job is still running, otherwise Unit.
 */
public final class JobWaits {
    private JobWaits() {
    }

    public static Object join(Job job, Continuation continuation) {
        // Through forLibrary, the resume comes back dispatched rather than running on the thread
        // that finished the job.
        return job.join(BaseContinuation.forLibrary(continuation));
    }
}
