package unnamed;

/**
 * Actions of the raw hosts editor over a dialog flag. Kind 21 (the editor state): a back press
 * with unsaved changes opens the discard dialog. Kind 22 (the view model): the reload dialog's
 * confirm closes it and reads the file again, dropping the draft.
 */
public final class HostsEditorDialogAction implements ActionFunction {
    /**
     * The editor state for kind 21, the view model for kind 22; any other type fails the cast in
     * invoke.
     */
    private final Object target;
    private final int kind;
    private final SnapshotMutableState dialog;

    public HostsEditorDialogAction(Object target, int kind, SnapshotMutableState dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                // A clean draft leaves the dialog closed.
                if (((HostsEditorUiState) target).hasUnsavedChanges) {
                    UiHelpers2.setBooleanState(dialog, true);
                }
                break;
            case 22:
                // Closes the dialog first; reload then drops the kept draft and reads the file
                // again.
                UiHelpers2.setBooleanState(dialog, false);
                ((HostsEditorViewModel) target).reload();
                break;
            default:
                // Only kinds 21 and 22 are actions of this class.
                throw new IllegalStateException("HostsEditorDialogAction kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
