package unnamed;

/**
 * The hosts editor's dialog effect, keyed on the running operation, the last result and whether
 * there are unsaved changes: while an operation runs no dialog stays open, and without unsaved
 * changes there is nothing to reload over or discard, so those dialogs close.
 */
public final class HostsDialogEffect implements ShrunkSuspendFunction2 {
    private final HostsEditorUiState state;
    private final boolean unsaved;
    private final SnapshotMutableState showReloadDialog;
    private final SnapshotMutableState showDiscardDialog;
    private final SnapshotMutableState showResetDialog;

    public HostsDialogEffect(HostsEditorUiState state, boolean unsaved, SnapshotMutableState showReloadDialog, SnapshotMutableState showDiscardDialog, SnapshotMutableState showResetDialog,
            kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.unsaved = unsaved;
        this.showReloadDialog = showReloadDialog;
        this.showDiscardDialog = showDiscardDialog;
        this.showResetDialog = showResetDialog;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        // Any non-null operation counts as running.
        boolean running = state.operation != null;
        // Reload and discard only matter with unsaved changes, so they close without them and
        // during any operation.
        if (running || !unsaved) {
            showReloadDialog.setValue(Boolean.FALSE);
            showDiscardDialog.setValue(Boolean.FALSE);
        }
        // Reset is offered with or without unsaved changes, so only a running operation closes it.
        if (running) {
            showResetDialog.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
