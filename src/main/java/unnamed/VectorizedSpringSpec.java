/*
 * Animates a vector with one SpringSimulation applied to every component, each component's
 * displacement taken relative to its target. The duration is the longest settle time among the
 * components. Value and velocity are read from the simulation's state at the play time converted
 * to seconds.
 */
package unnamed;

/** A spring moving every component of a vector on its own; the animation lasts until the slowest settles. */
public final class VectorizedSpringSpec implements VectorizedAnimationSpec {
    private final SpringSimulation spring;
    /** Per-component settle distance, or null for 0.01 everywhere. */
    private final AnimationVector threshold;

    public VectorizedSpringSpec(float dampingRatio, float stiffness, AnimationVector threshold) {
        this.spring = new SpringSimulation(dampingRatio, stiffness);
        this.threshold = threshold;
    }

    private double thresholdAt(int index) {
        return this.threshold == null ? SpringSpec.DEFAULT_THRESHOLD : Math.abs(this.threshold.get(index));
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        // Starts at zero, so a vector of size zero reports zero duration.
        long longest = 0L;
        int size = initialValue.getSize();
        for (int i = 0; i < size; i++) {
            // Displacement from the target: a start of 10 and a target of 4 give 6, which the
            // spring drives toward 0.
            double x0 = initialValue.get(i) - targetValue.get(i);
            longest = Math.max(longest, this.spring.settleNanos(x0, initialVelocity.get(i), thresholdAt(i)));
        }
        return longest;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector result = initialValue.newVector();
        double time = playTimeNanos / 1.0e9;
        int size = initialValue.getSize();
        for (int i = 0; i < size; i++) {
            double x0 = initialValue.get(i) - targetValue.get(i);
            double[] state = this.spring.state(x0, initialVelocity.get(i), time);
            // state[0] is the displacement left at that time, so adding the target gives the
            // position; state[1] is the velocity.
            result.set((float) (targetValue.get(i) + state[0]), i);
        }
        return result;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector result = initialValue.newVector();
        double time = playTimeNanos / 1.0e9;
        int size = initialValue.getSize();
        for (int i = 0; i < size; i++) {
            double x0 = initialValue.get(i) - targetValue.get(i);
            // The velocity needs no target offset because the target does not move.
            result.set((float) this.spring.state(x0, initialVelocity.get(i), time)[1], i);
        }
        return result;
    }
}
