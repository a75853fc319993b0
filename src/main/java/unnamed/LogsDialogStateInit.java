package unnamed;

/** Initial values of remembered state of the logs screen; kind 3 is a hidden dialog (mutableStateOf(false)). */
public final class LogsDialogStateInit implements ActionFunction {
    private final int kind;

    public LogsDialogStateInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 3 exists. The dialog starts hidden on first composition, and the state is
        // remembered after that.
        if (kind == 3) {
            return SnapshotStates.mutableStateOf(Boolean.FALSE);
        }
        throw new IllegalStateException("LogsDialogStateInit kind " + kind);
    }
}
