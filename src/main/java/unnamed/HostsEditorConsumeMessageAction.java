package unnamed;

/** The raw hosts editor's "message shown" callback (kind 1): the view model drops its one-shot message. */
public final class HostsEditorConsumeMessageAction implements ActionFunction {
    private final HostsEditorViewModel viewModel;
    private final int kind;

    public HostsEditorConsumeMessageAction(HostsEditorViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 1 is handled; any other kind throws.
        if (kind != 1) {
            throw new IllegalStateException("HostsEditorConsumeMessageAction kind " + kind);
        }
        // The view model drops the message, so it is shown once.
        viewModel.consumeMessage();
        return kotlin.Unit.INSTANCE;
    }
}
