package unnamed;

public final class ExitContinuation extends BaseContinuation {
    public int label;
    public boolean isSeeded;
    public final AutostartManager owner;
    public OperationType state;
    public Object result;

    public ExitContinuation(AutostartManager autostartManager, BaseContinuation completion) {
        super(completion);
        this.owner = autostartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutostartManager.performExit(this.owner, false, null, this);
    }
}
