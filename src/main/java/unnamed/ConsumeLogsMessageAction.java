package unnamed;

/** After the logs screen's snackbar showed the state's message (kind 1): the view model drops it. */
public final class ConsumeLogsMessageAction implements ActionFunction {
    private final LogsViewModel viewModel;
    private final int kind;

    public ConsumeLogsMessageAction(LogsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 1 is handled. Another kind throws instead of running a different action.
        if (kind != 1) {
            throw new IllegalStateException("ConsumeLogsMessageAction kind " + kind);
        }
        LogsViewModelActions.consumeMessage(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
