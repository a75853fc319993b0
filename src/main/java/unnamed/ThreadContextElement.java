/*
 * Wraps a continuation in a scoped coroutine that manages thread context around resumption. The
 * constructor adds ComposeElement.DefaultInstance to the context when it is absent. If the
 * continuation has no CoroutineDispatcher, the constructor also records the context and its saved
 * thread state in a per-thread slot. afterResume first restores any recorded state for the current
 * thread, then resumes the inner continuation with its own context installed and puts the previous
 * thread state back afterwards.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextElement extends ScopedCoroutine {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextStore;

    public ThreadContextElement(Continuation cont, CoroutineContext context) {
        super(cont, context.get(ComposeElement.DefaultInstance) == null ? context.plus(ComposeElement.DefaultInstance)
                : context);
        this.contextStore = new ThreadLocal();

        if (!(cont.getContext().get(ContextKeys.DISPATCHER) instanceof kotlinx.coroutines.CoroutineDispatcher)) {
            // Updating and immediately restoring yields the old state value, which is recorded so
            // afterResume can restore it later.
            Object oldState = RuntimeSupport.updateThreadContext(context, null);
            RuntimeSupport.restoreThreadContext(context, oldState);
            this.setThreadContext(context, oldState);
        }
    }

    @Override
    protected final void afterResume(Object result) {
        if (this.threadLocalIsSet) {
            StatePair state = (StatePair) this.contextStore.get();
            if (state != null) {
                RuntimeSupport.restoreThreadContext((CoroutineContext) state.first, state.second);
            }

            this.contextStore.remove();
        }

        Object rt = ResultSupport.unwrapResult(result);
        Continuation cont = this.continuation;
        ThreadContextElement undispatched = null;
        CoroutineContext coroutineScope = cont.getContext();
        Object oldState = RuntimeSupport.updateThreadContext(coroutineScope, null);
        if (oldState != RuntimeSupport.NO_THREAD_STATE) {
            undispatched = UndispatchedFrames.completionFor(cont, coroutineScope, oldState);
        }

        try {
            this.continuation.resumeWith(rt);
        } finally {
            // Restoring is skipped only when an undispatched completion was found and its
            // needsRestore returns false.
            if (undispatched == null || undispatched.needsRestore()) {
                RuntimeSupport.restoreThreadContext(coroutineScope, oldState);
            }

        }

    }

    public final boolean needsRestore() {
        // Returns false only when a context was recorded and this thread's slot is already empty;
        // the slot is cleared either way.
        boolean isSet = this.threadLocalIsSet && this.contextStore.get() == null;
        this.contextStore.remove();
        return !isSet;
    }

    public final void setThreadContext(CoroutineContext context, Object oldState) {
        this.threadLocalIsSet = true;
        this.contextStore.set(new StatePair(context, oldState));
    }
}
