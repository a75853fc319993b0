package unnamed;

/** The reset dialog's confirm: closes it and writes the default hosts file (telling whether a draft was dropped). */
public final class HostsResetConfirmAction implements ActionFunction {
    private final HostsEditorViewModel viewModel;
    private final boolean hadUnsavedChanges;
    private final SnapshotMutableState dialog;

    public HostsResetConfirmAction(HostsEditorViewModel viewModel, boolean hadUnsavedChanges, SnapshotMutableState dialog) {
        this.viewModel = viewModel;
        this.hadUnsavedChanges = hadUnsavedChanges;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // Closes the dialog first, even when reset ignores the call because the editor is not
        // ready or busy.
        UiHelpers2.setBooleanState(dialog, false);
        viewModel.reset(hadUnsavedChanges);
        return kotlin.Unit.INSTANCE;
    }
}
