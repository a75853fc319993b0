/*
 * Holds the suspended state of CombinedFlowCollector.emit. It keeps the latest resumed result and
 * a state word, and each resumption calls emit again with null and this frame so emit can continue
 * from that state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends BaseContinuation {
    public Object input;
    public final CombinedFlowCollector owner;
    public Object savedResult;
    public int state;

    public SuspendingContinuation2(CombinedFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
