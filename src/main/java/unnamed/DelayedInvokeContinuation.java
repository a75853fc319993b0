package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The block that withContext runs for a background worker: it ignores the scope it gets and
 * calls the worker's suspend function, handing on its value. The variant only tells the callers'
 * uses apart; both run the block the same way.
 */
public final class DelayedInvokeContinuation extends ContinuationBase implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final int variant;
    public int label;

    public DelayedInvokeContinuation(Function1 block, Continuation completion, int variant) {
        // Arity 2: the scope and the continuation that withContext passes in.
        super(2, completion);
        this.block = block;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DelayedInvokeContinuation(block, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A fresh instance for each call, so label starts at 0 and separate runs share no state.
        return ((DelayedInvokeContinuation) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that if the block suspends, its resume enters case 1
                // carrying the block's result.
                label = 1;
                Object value = block.invoke(this);
                // This may be COROUTINE_SUSPENDED, which tells the caller to wait for the resume.
                return value;
            case 1:
                ResultKt.throwOnFailure(result);
                // The block's result arrives as the resume value and is returned as is; a failed
                // result is thrown instead.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
