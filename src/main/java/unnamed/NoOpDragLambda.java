package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The drag callbacks that do nothing, suspend (scope, value) -> Unit: kind 0 on drag start (the
 * start position), kind 1 on drag stop (the velocity).
 */
public final class NoOpDragLambda extends ContinuationBase implements Function3 {
    public final int kind;

    public NoOpDragLambda(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value, Object completion) {
        // Each call runs a fresh instance bound to the caller's continuation, so the shared lambda
        // object never holds one caller's state.
        return new NoOpDragLambda(arity, (Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown first; otherwise the callback ends at once with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
