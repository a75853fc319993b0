package unnamed;

/**
 * Semantics block of the indeterminate progress indicators (kind 19): the node reports a progress
 * with no extent (ProgressBarRangeInfo.ZERO), which is how an indeterminate one is told apart.
 */
public final class IndeterminateProgressSemantics implements ShrunkLambdaFunction {
    private final int kind;

    public IndeterminateProgressSemantics(int kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        // Only kind 19 is handled. Any other kind fails at call time instead of setting no range.
        if (kind != 19) {
            throw new IllegalStateException("IndeterminateProgressSemantics kind " + kind);
        }
        SemanticsSetters.setProgressRange((NodeCallback) receiver, ProgressBarRangeInfo.ZERO);
        return kotlin.Unit.INSTANCE;
    }
}
