/*
 * Records the resumed result and sets the sign bit of state to mark a resumption. It then
 * re-enters owner.b with this continuation and returns what that call returns.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public final SuspendStepOwner owner;
    public int state;

    public ResumeContinuation(SuspendStepOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
