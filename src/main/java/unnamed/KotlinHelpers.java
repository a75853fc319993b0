package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * withContextUndispatched: runs a suspend step (such as a collector's emit) in another context
 * without dispatching, on the current thread. The context's thread-context elements are entered
 * for the call and left after it; the step sees the new context through its continuation, which
 * resumes the caller directly.
 */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        // Entered before block runs, so code it runs on this thread sees the context's elements.
        Object oldState = ThreadContextKt.updateThreadContext(context, countOrElement);
        try {
            // block is called directly, not dispatched; if it suspends, its COROUTINE_SUSPENDED
            // goes straight back to the caller.
            return block.invoke(value, new InContext(continuation, context));
        } finally {
            // In finally, so the elements are left even when block throws.
            ThreadContextKt.restoreThreadContext(context, oldState);
        }
    }

    /** The caller's continuation seen under another context: a resume goes straight to the caller. */
    private static final class InContext implements Continuation<Object> {
        private final Continuation<Object> caller;
        private final CoroutineContext context;

        InContext(Continuation<Object> caller, CoroutineContext context) {
            this.caller = caller;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            // Gives the new context, so code inside block reads the new context's elements and not
            // the caller's.
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // No dispatch: the caller resumes on whichever thread resumes this continuation.
            caller.resumeWith(result);
        }
    }
}
