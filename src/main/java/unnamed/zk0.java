package unnamed;

/**
 * The hosts editor's dialog effect, keyed on the running operation, the last result and whether
 * there are unsaved changes: while an operation runs no dialog stays open, and without unsaved
 * changes there is nothing to reload over or discard, so those dialogs close.
 */
public final class zk0 implements oe0 {
    private final HostsEditorUiState state;
    private final boolean unsaved;
    private final w81 showReloadDialog;
    private final w81 showDiscardDialog;
    private final w81 showResetDialog;

    public zk0(HostsEditorUiState state, boolean unsaved, w81 showReloadDialog, w81 showDiscardDialog, w81 showResetDialog,
            kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.unsaved = unsaved;
        this.showReloadDialog = showReloadDialog;
        this.showDiscardDialog = showDiscardDialog;
        this.showResetDialog = showResetDialog;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        boolean running = state.operation != null;
        if (running || !unsaved) {
            showReloadDialog.setValue(Boolean.FALSE);
            showDiscardDialog.setValue(Boolean.FALSE);
        }
        if (running) {
            showResetDialog.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
