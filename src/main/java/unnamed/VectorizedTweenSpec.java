/*
 * Moves every component in a straight line from start to target by one eased fraction shared by
 * all components. The fraction is computed from whole milliseconds after the delay. The velocity
 * is a finite difference of two value queries one millisecond apart.
 */
package unnamed;

/** A tween on vectors: each component goes from start to target along the easing curve. */
public final class VectorizedTweenSpec implements VectorizedAnimationSpec {
    private static final long MILLIS = 1_000_000L;

    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;

    public VectorizedTweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        // The delay counts toward the duration: a delay of 100 and a duration of 300 give
        // 400,000,000 ns.
        return (this.delayMillis + (long) this.durationMillis) * MILLIS;
    }

    /** Eased fraction at the play time: 0 during the delay, 1 from the end on. */
    private float fractionAt(long playTimeNanos) {
        // Integer division truncates to whole milliseconds. With that delay and duration, 250.7 ms
        // becomes 150 ms into the tween, giving the eased value of 0.5.
        long playTime = playTimeNanos / MILLIS - this.delayMillis;
        if (playTime <= 0L) {
            return 0.0f;
        }
        // A zero or negative duration jumps straight to the target once the delay has passed.
        if (this.durationMillis <= 0 || playTime >= this.durationMillis) {
            return 1.0f;
        }
        return this.easing.transform(playTime / (float) this.durationMillis);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        float fraction = fractionAt(playTimeNanos);
        AnimationVector result = initialValue.newVector();
        int size = initialValue.getSize();
        for (int i = 0; i < size; i++) {
            float start = initialValue.get(i);
            result.set(start + (targetValue.get(i) - start) * fraction, i);
        }
        return result;
    }

    /** Per-second velocity from the values one millisecond apart. */
    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        // At play time 0 the window shifts to 0..1 ms instead of going negative. A change of 0.005
        // across the window gives 5 units per second.
        long before = Math.max(playTimeNanos - MILLIS, 0L);
        AnimationVector start = getValueFromNanos(before, initialValue, targetValue, initialVelocity);
        AnimationVector end = getValueFromNanos(before + MILLIS, initialValue, targetValue, initialVelocity);
        AnimationVector result = initialValue.newVector();
        int size = initialValue.getSize();
        for (int i = 0; i < size; i++) {
            result.set((end.get(i) - start.get(i)) * 1000.0f, i);
        }
        return result;
    }
}
