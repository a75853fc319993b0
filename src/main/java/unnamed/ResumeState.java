/*
 * Continuation that stores the resumed result and re-enters the owner's process with itself.
 */
package unnamed;

public final class ResumeState
    extends BaseContinuation {
    public final PresetBackend owner;
    public Object result;

    public int labelState;

    public ResumeState(PresetBackend owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // ORing in Integer.MIN_VALUE sets only the sign bit, leaving the lower 31 bits of
        // labelState as they were.
        int toAdd = Integer.MIN_VALUE;
        this.labelState |= toAdd;
        return this.owner.process(this);
    }
}
