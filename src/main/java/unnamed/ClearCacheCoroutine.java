/*
 * Suspend function over a ScrollScope that makes one scroll call with the stored amount. invoke
 * builds a fresh coroutine bound to the scope, runs its body directly and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearCacheCoroutine extends ContinuationImpl implements SuspendFunction2 {
    public Object receiver;
    /**
     * Handed unchanged to ScrollingLogic.scroll as its second argument.
     */
    public final long delayMillis;

    public ClearCacheCoroutine(long delayMillis, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ClearCacheCoroutine continuation = new ClearCacheCoroutine(delayMillis, completion);
        continuation.receiver = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ScrollScope scope = (ScrollScope) p1;
        Continuation continuation = (Continuation)p2;
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine)this.create(continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Preconditions.throwOnFailure(value);

        // The scroll goes through the logic's own source.
        ScrollingLogic logic = ((ScrollScope)this.receiver).logic;
        logic.scroll(logic.source, delayMillis, 1);

        return Unit.INSTANCE;
    }


}
