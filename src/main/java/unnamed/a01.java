package unnamed;

/** After the logs screen's snackbar showed the state's message (kind 1): the view model drops it. */
public final class a01 implements ActionFunction {
    private final LogsViewModel viewModel;
    private final int kind;

    public a01(LogsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("a01 kind " + kind);
        }
        LogsViewModelActions.consumeMessage(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
