/*
 * Re-entry point for SuspendWorker.run: resume records the incoming value in result and passes
 * this same continuation back to run with two null arguments.
 */
package unnamed;

public final class ContinuationImpl3 extends BaseContinuation {
    public Object value;
    public ValueCollector sink;
    public int labelIndex;
    public int nextIndex;
    public Object result;
    public int flags;
    public final SuspendWorker host;

    public ContinuationImpl3(SuspendWorker host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets only the top bit of flags and keeps the lower bits as they were.
        this.flags |= Integer.MIN_VALUE;
        return SuspendWorker.run(this.host, null, null, this);
    }
}
