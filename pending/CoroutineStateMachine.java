/*
 * Resumable frame for CornerLayout.distributeCorner: fields keep its locals between suspensions,
 * and invokeSuspend stores the resumed value, sets the label's high bit and re-enters with this
 * frame.
 */
package unnamed;

public final class CoroutineStateMachine extends BaseContinuation {
    public ShapeSource source;
    public PathBuilder pathBuilder;
    public SizeRef sizeRef;
    public OutlineTarget outlineTarget;
    public int index;
    public float fraction;
    public Object result;
    public int label;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return CornerLayout.distributeCorner(null, null, null, this);
    }
}
