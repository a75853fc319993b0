package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An owner of one suspending step, b(argument, continuation), as compiled suspend functions are:
 * it returns the result, or CoroutineSingletons.COROUTINE_SUSPENDED when it will resume the
 * continuation later. ResumeContinuation re-enters it with a null argument, the step reading its
 * saved state from the continuation instead.
 */
public interface SuspendStepOwner {
    /**
     * The saved state must be in the continuation before returning COROUTINE_SUSPENDED, since
     * re-entry passes a null argument.
     */
    Object b(Object argument, Continuation continuation);
}
