package unnamed;

/**
 * Effect of the logs screen (kind 6), keyed on whether a load holds copying back: while it does,
 * the clear-logs dialog is closed, so clearing never races a running load.
 */
public final class LogsCopyBlockedEffect implements ShrunkSuspendFunction2 {
    private final LogsUiState state;
    private final SnapshotMutableState showClearDialog;
    private final int kind;

    public LogsCopyBlockedEffect(LogsUiState state, SnapshotMutableState showClearDialog, kotlin.coroutines.Continuation completion, int kind) {
        this.state = state;
        this.showClearDialog = showClearDialog;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        // Only kind 6 is handled here. Any other kind is a wiring error and throws.
        if (kind != 6) {
            throw new IllegalStateException("LogsCopyBlockedEffect kind " + kind);
        }
        // This only closes the dialog. When the hold ends, the dialog stays closed until Clear is
        // tapped again.
        if (state.copyBlocked) {
            showClearDialog.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
