package unnamed;

/**
 * Semantics block of the indeterminate progress indicators (kind 19): the node reports a progress
 * with no extent (ProgressBarRangeInfo.ZERO), which is how an indeterminate one is told apart.
 */
public final class ug1 implements ke0 {
    private final int kind;

    public ug1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        if (kind != 19) {
            throw new IllegalStateException("ug1 kind " + kind);
        }
        SemanticsSetters.setProgressRange((NodeCallback) receiver, ProgressBarRangeInfo.ZERO);
        return kotlin.Unit.INSTANCE;
    }
}
