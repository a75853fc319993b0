package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * A coroutine that runs a scoped block (coroutineScope, withContext) for the caller's continuation
 * and resumes it with the block's result: kotlinx's scope coroutine, with its completion step
 * callable from the project's state machines.
 */
public class ScopedCoroutine extends ScopeCoroutine<Object> {
    /** The caller that this coroutine resumes when it completes. */
    public final Continuation continuation;

    @SuppressWarnings("unchecked")
    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        // kotlinx takes the context first and the caller's continuation second; the continuation
        // is also kept in a public field.
        super(context, continuation);
        this.continuation = continuation;
    }

    /**
     * Completes the job with the block's direct result once: the final state, or
     * StreamUtils.COMPLETING_WAITING while children are still running.
     */
    public final Object makeCompletingOnce(Object proposedUpdate) {
        // Delegates to the kotlinx method that carries a module-mangled internal name.
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
