/*
 * Continuation frame that stores the value it is resumed with and passes itself back to
 * ContinuationHelper.continueWith.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
    public FlowDelegate flow;
    public SerializedLong collector;
    public Object result;
    public int state;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving the other bits of state as they were.
        state |= Integer.MIN_VALUE;
        return ContinuationHelper.continueWith(null, 0L, this);
    }
}
