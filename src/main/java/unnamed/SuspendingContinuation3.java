/*
 * Keeps the state for resuming PresetBackend.resume. invokeSuspend saves the result, sets label's
 * top bit, and calls resume again with this object.
 */
package unnamed;

public final class SuspendingContinuation3 extends BaseContinuation {
    public Object result;
    public int label;
    public final PresetBackend owner;

    public SuspendingContinuation3(PresetBackend presetBackend, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = presetBackend;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
