package unnamed;

/**
 * One animation of an infinite transition (TransitionGroup): spec is its run from the initial to
 * the target value (usually an infinitely repeating spec), currentValue the value shown. The frame
 * loop measures its play time from startOffset, reset when restart is set.
 */
public final class TransitionAnimation {
    public final TransitionGroup owner;
    public final TwoWayConverter converter;
    public final String label;
    public final MutableState currentValue;
    public TargetAnimation spec;
    public boolean restart;
    public boolean finished;
    public long startOffset;

    public TransitionAnimation(TransitionGroup owner, Object initialValue, Object targetValue, TwoWayConverter converter,
            AnimationSpec animationSpec, String label) {
        this.owner = owner;
        this.converter = converter;
        this.label = label;
        this.currentValue = SnapshotStates.mutableStateOf(initialValue);
        this.spec = new TargetAnimation(animationSpec, converter, initialValue, targetValue, null);
    }

    public Object getValue() {
        return currentValue.getValue();
    }

    /** New values or spec: the run starts over on the next frame. */
    public void updateValues(Object initialValue, Object targetValue, AnimationSpec animationSpec) {
        // The shown value jumps to the new initial value at once, before the next frame.
        currentValue.setValue(initialValue);
        spec = new TargetAnimation(animationSpec, converter, initialValue, targetValue, null);
        // restart makes the group's frame loop reset startOffset, so the new spec plays from time
        // zero.
        restart = true;
        finished = false;
        // refreshing marks new work for the group, and requestFrame wakes the frame loop if it is
        // idle.
        owner.refreshing.setValue(Boolean.TRUE);
        owner.requestFrame();
    }

    @Override
    public String toString() {
        return "TransitionAnimation(" + label + ": " + getValue() + ")";
    }
}
