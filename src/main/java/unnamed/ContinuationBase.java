package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The base of the hand-written suspend lambdas: invoke makes a fresh frame through create and runs
 * it; arity is the lambda's parameter count, its continuation included.
 */
public abstract class ContinuationBase extends BaseContinuation {
    public final int arity;

    protected ContinuationBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object value) {
        // Any subclass that is invoked must override create. Without an override, the first
        // invocation throws.
        throw new UnsupportedOperationException("create(completion, value) is not overridden");
    }
}
