package unnamed;

/**
 * Readings of the tooltip transition for derived states: kinds 0 and 2 (scale and alpha) the
 * state it goes to, kinds 1 and 3 the segment it is on.
 */
public final class ll2 implements ActionFunction {
    private final int kind;
    private final nn2 transition;

    public ll2(int kind, nn2 transition) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 2:
                return transition.getTargetState();
            case 1:
            case 3:
                return transition.getSegment();
            default:
                throw new IllegalStateException("no tooltip transition reading " + kind);
        }
    }
}
