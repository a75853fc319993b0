/*
 * Continuation state for PresetStore.writePresetFile, which it calls again when resumed.
 */
package unnamed;

public final class ContinuationImpl2 extends BaseContinuation {
    public Object result;
    public int label;
    public final PresetStore store;

    public ContinuationImpl2(PresetStore store, BaseContinuation completion) {
        super(completion);
        this.store = store;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before handing this continuation
        // back to writePresetFile.
        this.label |= Integer.MIN_VALUE;
        return this.store.writePresetFile(null, null, this);
    }
}
