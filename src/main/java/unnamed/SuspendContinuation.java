/*
 * Resumable frame for AnimatedNode.animateToValue on its owner node. invokeSuspend stores the
 * resumed value, sets the label's high bit and re-enters with target 0.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final AnimatedNode owner;
    public int label;
    public Object result;
    public SavedLocal savedLocal;

    public SuspendContinuation(AnimatedNode owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return AnimatedNode.animateToValue(this.owner, 0.0f, this);
    }
}
