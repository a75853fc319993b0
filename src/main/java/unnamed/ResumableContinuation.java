/*
 * Continuation for a suspending PresetBackend call. When resumed it stores the result, sets the
 * top bit of label and re-enters backend.process with itself, which reads those fields to continue
 * the suspended work.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final PresetBackend backend;

    public ResumableContinuation(PresetBackend presetBackend, BaseContinuation continuation) {
        super(continuation);
        this.backend = presetBackend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the state number in the low
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.backend.process(this);
    }
}
