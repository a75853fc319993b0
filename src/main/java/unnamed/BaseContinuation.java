package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * The base of the hand-written coroutine state machines: a continuation that runs invokeSuspend
 * when it is resumed and hands the outcome on to its completion, as compiled suspend functions do.
 */
public abstract class BaseContinuation implements Continuation<Object>, Serializable {
    public final Continuation<Object> completion;
    private transient Continuation<Object> intercepted;

    protected BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** This continuation wrapped by its context's dispatcher: what a library suspend call gets. */
    public final Continuation<Object> intercepted() {
        Continuation<Object> result = intercepted;
        if (result == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            result = interceptor == null ? this : interceptor.interceptContinuation(this);
            intercepted = result;
        }
        return result;
    }

    /** The continuation that a library suspend function is to resume: dispatched when it is ours. */
    public static Continuation<Object> forLibrary(Continuation continuation) {
        return continuation instanceof BaseContinuation ? ((BaseContinuation) continuation).intercepted() : continuation;
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object outcome = result;
        while (true) {
            Continuation<Object> next = current.completion;
            try {
                outcome = current.invokeSuspend(outcome);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            current.releaseIntercepted();
            if (next instanceof BaseContinuation) {
                current = (BaseContinuation) next;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    private void releaseIntercepted() {
        Continuation<Object> wrapped = intercepted;
        if (wrapped != null && wrapped != this) {
            ((ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key)).releaseInterceptedContinuation(wrapped);
        }
        intercepted = this;
    }
}
