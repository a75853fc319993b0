/*
 * Stores the result and sets the sign bit of label to mark a resumption. It then re-enters
 * StreamAndAnimationUtils.l with itself and returns COROUTINE_SUSPENDED whatever l returned.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedCallContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public SuspendedCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        StreamAndAnimationUtils.l(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
