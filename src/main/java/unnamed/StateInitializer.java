package unnamed;

/** Makes the first value of a saveable state: variant 21, a scroll position at the top. */
public final class StateInitializer implements ActionFunction {
    private final int variant;

    public StateInitializer(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Every call returns a new position at 0, whatever the variant.
        return new ScrollPosition(0);
    }
}
