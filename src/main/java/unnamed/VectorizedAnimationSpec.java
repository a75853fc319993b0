package unnamed;

/**
 * An animation spec working on AnimationVectors: where the value is and how fast it moves at a
 * given play time, for a start value, a target and a start velocity (units per second).
 */
public interface VectorizedAnimationSpec {
    /** True for specs that never end (repeating forever). */
    default boolean isInfinite() {
        return false;
    }

    /**
     * Total play time in nanoseconds for these arguments, delay included where a spec has one;
     * VectorizedInfiniteRepeatableSpec returns Long.MAX_VALUE here.
     */
    long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity);

    AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity);

    default AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        // The velocity at the moment the duration ends, asked of the same arguments in the same
        // order.
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue,
                targetValue, initialVelocity);
    }
}
