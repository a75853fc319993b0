/*
 * Suspension state for ControlViewModel.checkForUpdates: on resume it saves the result, sets the
 * sign bit of label and calls checkForUpdates again with itself as the continuation.
 */
package unnamed;

public final class ExitContinuation extends BaseContinuation {
    public int label;
    public boolean isSeeded;
    public final ControlViewModel owner;
    public OperationType state;
    public Object result;

    public ExitContinuation(ControlViewModel autostartManager, BaseContinuation completion) {
        super(completion);
        this.owner = autostartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkForUpdates(false, null, this);
    }
}
