package unnamed;

/**
 * Readings of the tooltip transition for derived states: kinds 0 and 2 (scale and alpha) the
 * state it goes to, kinds 1 and 3 the segment it is on.
 */
public final class TooltipTransitionReading implements ActionFunction {
    private final int kind;
    private final Transition transition;

    public TooltipTransitionReading(int kind, Transition transition) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 2 read only the target, and 1 and 3 only the segment, so each derived state
        // depends only on what it reads.
        switch (kind) {
            case 0:
            case 2:
                return transition.getTargetState();
            case 1:
            case 3:
                return transition.getSegment();
            default:
                // Any other kind throws.
                throw new IllegalStateException("no tooltip transition reading " + kind);
        }
    }
}
