package unnamed;

/**
 * Initial values of remembered state of the hosts editor: kinds 19, 20 and 21 (the reload, reset
 * and discard dialogs) start hidden, mutableStateOf(false).
 */
public final class HostsDialogStateInit implements ActionFunction {
    private final int kind;

    public HostsDialogStateInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 19 to 21 all start false; any other kind throws instead of giving a state.
        if (kind >= 19 && kind <= 21) {
            return SnapshotStates.mutableStateOf(Boolean.FALSE);
        }
        throw new IllegalStateException("HostsDialogStateInit kind " + kind);
    }
}
