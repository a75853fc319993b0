/*
 * Continuation state for a suspend call: on resumption it stores the result, sets a flag and
 * re-enters the owner's continueWith with 0 and itself.
 */
package unnamed;

public final class ContinuationState2 extends BaseContinuation {
    public final ChannelOwner owner;
    public long offset;
    public Object result;
    public int resultFlags;

    public ContinuationState2(ChannelOwner channel, BaseContinuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the other flag bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.continueWith(0L, this);
    }
}
