package unnamed;

/**
 * Continuation for a suspending call that always reports suspension after recording its result.
 */
public final class SuspendedCallContinuation extends rt {
    public Object result;
    public int label;

    public SuspendedCallContinuation(qt continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sign bit marks that a result has been delivered to this continuation.
        this.label |= Integer.MIN_VALUE;
        ft.l(this);
        return rw.COROUTINE_SUSPENDED;
    }
}
