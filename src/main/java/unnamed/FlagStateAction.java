package unnamed;

/**
 * Small lambdas over one state: kinds 10, 11, 12 (the hosts editor's reset, reload and discard
 * dialogs), 15 (the clear-logs dialog) and 17 (a form's flag) hide something by setting the state
 * to false; kind 24 reads a tooltip's anchor (the state's value).
 */
public final class FlagStateAction implements ActionFunction {
    private final SnapshotMutableState flag;
    private final int kind;

    public FlagStateAction(SnapshotMutableState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind is fixed at construction. An unknown kind is not rejected when the action is built,
        // only when it is invoked.
        switch (kind) {
            case 10:
            case 11:
            case 12:
            case 15:
            case 17:
                flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                // Kind 24 only reads the state and leaves it unchanged.
                return flag.getValue();
            default:
                throw new IllegalStateException("FlagStateAction kind " + kind);
        }
    }
}
