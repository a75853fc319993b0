package unnamed;

/** The discard dialog's confirm (kind 9): closes it, puts the draft back to the file's text and leaves the editor. */
public final class DiscardConfirmAction implements ActionFunction {
    private final HostsEditorViewModel viewModel;
    private final ActionFunction onBack;
    private final SnapshotMutableState dialog;
    private final int kind;

    public DiscardConfirmAction(HostsEditorViewModel viewModel, ActionFunction onBack, SnapshotMutableState dialog, int kind) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 9 is handled; other kinds throw.
        if (kind != 9) {
            throw new IllegalStateException("DiscardConfirmAction kind " + kind);
        }
        // The order is close, restore the draft, then leave, so onBack runs with the draft already
        // back to the file's text.
        UiHelpers2.setBooleanState(dialog, false);
        viewModel.discardChanges();
        onBack.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
