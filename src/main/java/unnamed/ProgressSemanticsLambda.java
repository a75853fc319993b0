package unnamed;

/**
 * Semantics block of the determinate progress indicators (kind 9): the node reports its progress,
 * progress() kept within 0..1, on the range 0..1. Kinds 7 and 8: a magnifier's source centre, the
 * function's offset whatever the density it is given.
 */
public final class ProgressSemanticsLambda implements ShrunkLambdaFunction {
    private final ActionFunction progress;
    private final int kind;

    public ProgressSemanticsLambda(ActionFunction progress, int kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        // Kinds 7 and 8 return the function's value unchanged and ignore the receiver.
        if (kind == 7 || kind == 8) {
            return progress.invoke();
        }
        if (kind != 9) {
            // Any kind other than 7, 8 or 9 fails on first use.
            throw new IllegalStateException("ProgressSemanticsLambda kind " + kind);
        }
        float value = ((Number) progress.invoke()).floatValue();
        // NaN reports 0, and other values are clamped: 1.4 gives 1 and -0.2 gives 0.
        float fraction = Float.isNaN(value) ? 0.0f : Math.max(0.0f, Math.min(1.0f, value));
        SemanticsSetters.setProgressRange((NodeCallback) receiver, new ProgressBarRangeInfo(fraction, new ClosedFloatRange(0.0f, 1.0f)));
        return kotlin.Unit.INSTANCE;
    }
}
