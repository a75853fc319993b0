/*
 * Holds the resume state of a suspended PresetStore.evaluateCondition call. On resume it saves the
 * result, sets the sign bit of label and calls evaluateCondition again, passing itself.
 */
package unnamed;

public final class RetryContinuation
extends BaseContinuation {

    public Object result;
    public int label;
    public final PresetStore owner;

    public RetryContinuation(PresetStore presetStore, BaseContinuation baseContinuation) {

        super(baseContinuation);
        this.owner = presetStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluateCondition(null, this);
    }
}
