package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame of CombinedFlowCollector.emit's skip-while step (variant 2): owner and savedValue keep
 * the collector and the value across a suspension of the predicate or of the downstream emit.
 */
public final class ValueContinuation extends BaseContinuation {
    public final CombinedFlowCollector collector;
    public CombinedFlowCollector owner;
    public Object savedValue;
    public Object result;
    public int label;

    public ValueContinuation(CombinedFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Kept for emit to read when it resumes.
        this.result = result;
        // The sign bit marks a resume, so emit can tell it apart from a fresh call with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
