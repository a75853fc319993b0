/*
 * Wraps a finite vector spec and plays it round after round without end. Each value or velocity
 * query asks the inner spec for its round length and folds the play time plus the start offset
 * into that round. It then forwards the folded time to the inner spec. In Reverse mode,
 * odd-numbered rounds count down from the round's end and their velocity is negated.
 */
package unnamed;

/** Repeats a finite vector animation forever; in Reverse mode every second round runs backwards. */
public final class VectorizedInfiniteRepeatableSpec implements VectorizedAnimationSpec {
    private final VectorizedAnimationSpec animation;
    private final RepeatMode repeatMode;
    private final long startOffsetNanos;

    public VectorizedInfiniteRepeatableSpec(VectorizedAnimationSpec animation, RepeatMode repeatMode,
            long startOffsetNanos) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.startOffsetNanos = startOffsetNanos;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        // Reported as Long.MAX_VALUE so the run never reaches an end.
        return Long.MAX_VALUE;
    }

    private long roundDuration(AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        return this.animation.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    /** Play time within the current round, counted from the start of the round's direction. */
    private long roundTime(long playTimeNanos, long round) {
        long time = playTimeNanos + this.startOffsetNanos;
        // An inner spec of zero length has no rounds; every query then asks it for play time 0.
        if (round <= 0L) {
            return 0L;
        }
        // With rounds of 1000 ns, a time of 2500 is round 2 at 500 and returns 500. A time of 3500
        // is round 3, so in Reverse it returns 1000 - 500 = 500, counting back toward the start.
        long repeat = time / round;
        long within = time - repeat * round;
        if (this.repeatMode == RepeatMode.Reverse && repeat % 2L != 0L) {
            return round - within;
        }
        return within;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        long round = roundDuration(initialValue, targetValue, initialVelocity);
        return this.animation.getValueFromNanos(roundTime(playTimeNanos, round), initialValue, targetValue,
                initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        long round = roundDuration(initialValue, targetValue, initialVelocity);
        AnimationVector velocity = this.animation.getVelocityFromNanos(roundTime(playTimeNanos, round),
                initialValue, targetValue, initialVelocity);
        long time = playTimeNanos + this.startOffsetNanos;
        // Running a round backwards flips the direction of motion, so in Reverse odd rounds get
        // each component negated into a new vector of the same size.
        if (this.repeatMode == RepeatMode.Reverse && round > 0L && (time / round) % 2L != 0L) {
            AnimationVector reversed = velocity.newVector();
            for (int i = 0; i < velocity.getSize(); i++) {
                reversed.set(-velocity.get(i), i);
            }
            return reversed;
        }
        return velocity;
    }
}
