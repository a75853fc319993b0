package unnamed;

/**
 * One animated value of a transition (Transition): it runs from where it is to the value it has for the
 * transition's target state, with the spec given for that segment, on the transition's frames.
 * getValue is snapshot state.
 */
public final class TransitionAnimationState {
    public final Transition transition;
    public final TwoWayConverter converter;
    public final String label;
    private final MutableState valueState;
    private Object targetValue;
    private TargetAnimation run;
    private AnimationVector velocity;
    /**
     * Long.MIN_VALUE marks a run that has not seen a frame yet.
     */
    private long startNanos = Long.MIN_VALUE;

    public TransitionAnimationState(Transition transition, Object initialValue, TwoWayConverter converter, String label) {
        this.transition = transition;
        this.converter = converter;
        this.label = label;
        this.valueState = SnapshotStates.mutableStateOf(initialValue);
        this.targetValue = initialValue;
        this.velocity = converter.toVectorOf(initialValue).newVector();
    }

    public Object getValue() {
        return valueState.getValue();
    }

    public Object getTargetValue() {
        return targetValue;
    }

    /** A new value for the target state: the run restarts from the current value and velocity. */
    public void updateTargetValue(Object target, AnimationSpec spec) {
        // Already settled at this target, so there is nothing to do.
        if (PathUtils.areEqual(target, targetValue) && run == null) {
            return;
        }
        // The target and spec are unchanged while running, so the run is kept rather than
        // restarted.
        if (PathUtils.areEqual(target, targetValue) && run != null && run.animationSpec.equals(spec)) {
            return;
        }
        targetValue = target;
        // The run starts from the current value and velocity, so retargeting part way through
        // causes no jump in speed.
        run = new TargetAnimation(spec, converter, valueState.getValue(), target, velocity);
        // Play time restarts from the next frame this run sees.
        startNanos = Long.MIN_VALUE;
        transition.onAnimationRestarted(this);
    }

    public boolean isFinished() {
        return run == null;
    }

    /** This frame's step; the run's play time counts from the first frame it saw. */
    void advance(long frameNanos) {
        TargetAnimation current = run;
        if (current == null) {
            return;
        }
        if (startNanos == Long.MIN_VALUE) {
            startNanos = frameNanos;
        }
        // For example, a first frame at 1,000,000ns and a later one at 17,000,000ns give a play
        // time of 16,000,000ns.
        long playTime = frameNanos - startNanos;
        valueState.setValue(current.valueAt(playTime));
        velocity = current.velocityVectorAt(playTime);
        if (current.isFinishedAt(playTime)) {
            run = null;
            // The finished run's speed is dropped for a new vector of the same kind.
            velocity = velocity.newVector();
        }
    }

    @Override
    public String toString() {
        return "TransitionAnimation(" + label + ": " + getValue() + " -> " + targetValue + ")";
    }
}
