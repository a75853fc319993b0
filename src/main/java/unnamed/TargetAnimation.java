package unnamed;

/**
 * One run of a spec from a start value (and velocity) to a target: the value and velocity at any
 * play time, and whether the run is over by then. Play times are in nanoseconds.
 */
public final class TargetAnimation {
    public final AnimationSpec animationSpec;
    public final TwoWayConverter converter;
    public final Object initialValue;
    public final Object targetValue;
    private final VectorizedAnimationSpec spec;
    private final AnimationVector initialVector;
    private final AnimationVector targetVector;
    private final AnimationVector initialVelocity;
    /**
     * Below zero means not yet computed; the first call to getDurationNanos fills it in.
     */
    private long durationNanos = -1L;

    /** initialVelocity is a vector of the converter's size, or null for none. */
    public TargetAnimation(AnimationSpec animationSpec, TwoWayConverter converter, Object initialValue,
            Object targetValue, AnimationVector initialVelocity) {
        this.animationSpec = animationSpec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        // The spec and both end vectors are made once here and reused at every play time.
        this.spec = animationSpec.toSpec(converter);
        this.initialVector = converter.toVectorOf(initialValue);
        this.targetVector = converter.toVectorOf(targetValue);
        // Null means no starting velocity, and a new vector from the initial one takes its place.
        this.initialVelocity = initialVelocity != null ? initialVelocity.copy() : this.initialVector.newVector();
    }

    public boolean isInfinite() {
        return this.spec.isInfinite();
    }

    public long getDurationNanos() {
        if (this.durationNanos < 0L) {
            this.durationNanos = this.spec.getDurationNanos(this.initialVector, this.targetVector,
                    this.initialVelocity);
        }
        return this.durationNanos;
    }

    public boolean isFinishedAt(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }

    /** The value at the play time; from the end on, exactly the target. */
    public Object valueAt(long playTimeNanos) {
        // Returning the target itself avoids a last value that is only close to it.
        if (isFinishedAt(playTimeNanos)) {
            return this.targetValue;
        }
        AnimationVector vector = this.spec.getValueFromNanos(playTimeNanos, this.initialVector, this.targetVector,
                this.initialVelocity);
        for (int i = 0; i < vector.getSize(); i++) {
            // A NaN component fails at once, with the vector, this run and the play time in the
            // message.
            if (Float.isNaN(vector.get(i))) {
                throw new IllegalStateException("AnimationVector cannot contain a NaN. " + vector
                        + ". Animation: " + this + ", playTimeNanos: " + playTimeNanos);
            }
        }
        return this.converter.fromVectorOf(vector);
    }

    public AnimationVector velocityVectorAt(long playTimeNanos) {
        // From the end on, the spec's end velocity stands for every later time.
        if (isFinishedAt(playTimeNanos)) {
            return this.spec.getEndVelocity(this.initialVector, this.targetVector, this.initialVelocity);
        }
        return this.spec.getVelocityFromNanos(playTimeNanos, this.initialVector, this.targetVector,
                this.initialVelocity);
    }

    @Override
    public String toString() {
        return "TargetAnimation: " + this.initialValue + " -> " + this.targetValue + ", spec: " + this.animationSpec;
    }
}
