package unnamed;

/**
 * Friction decay of a fling: the velocity falls exponentially (by e^-4.2 per second at friction
 * 1) until it is under the threshold (units per second), where the motion ends.
 */
public final class DecaySpec {
    private static final float DECELERATION = -4.2f;

    public final float friction;
    public final float threshold;

    public DecaySpec(float frictionMultiplier, float absVelocityThreshold) {
        if (frictionMultiplier <= 0.0f) {
            throw new IllegalArgumentException("The friction multiplier must be greater than zero.");
        }
        // Stored negative so exp(friction * t) decays; at friction 1, after one second the
        // velocity is e^-4.2, about 0.015 of the start.
        this.friction = frictionMultiplier * DECELERATION;
        // Never zero, since getDurationNanos takes the log of threshold over velocity.
        this.threshold = Math.max(1.0E-7f, Math.abs(absVelocityThreshold));
    }

    public DecaySpec() {
        this(1.0f, 0.1f);
    }

    public float getThreshold() {
        return this.threshold;
    }

    /** Velocity after playTimeNanos, starting at initialVelocity. */
    public float getVelocity(float initialVelocity, long playTimeNanos) {
        double seconds = playTimeNanos / 1.0e9;
        return (float) (initialVelocity * Math.exp(seconds * this.friction));
    }

    /** Position after playTimeNanos, starting at initialValue with initialVelocity. */
    public float getValue(float initialValue, float initialVelocity, long playTimeNanos) {
        double seconds = playTimeNanos / 1.0e9;
        // x0 + v0/f * (e^(f t) - 1), which tends to x0 - v0/f as t grows.
        return (float) (initialValue - initialVelocity / this.friction
                + initialVelocity / this.friction * Math.exp(this.friction * seconds));
    }

    /** Time until the velocity falls under the threshold. */
    public long getDurationNanos(float initialVelocity) {
        // At or under the threshold there is no motion: 0 ns, and getTargetValue returns the
        // start.
        if (Math.abs(initialVelocity) <= this.threshold) {
            return 0L;
        }
        // Solves v0 e^(f t) = threshold; both logs and friction are negative, so t is positive.
        // E.g. v0 1000, threshold 0.1 and friction -4.2 give about 2.19 s.
        double seconds = Math.log(this.threshold / Math.abs(initialVelocity)) / this.friction;
        return (long) (seconds * 1.0e9);
    }

    /** Where the motion comes to rest. */
    public float getTargetValue(float initialValue, float initialVelocity) {
        if (Math.abs(initialVelocity) <= this.threshold) {
            return initialValue;
        }
        // The same value getValue gives at the end time.
        double duration = Math.log(this.threshold / Math.abs(initialVelocity)) / this.friction;
        return (float) (initialValue - initialVelocity / this.friction
                + initialVelocity / this.friction * Math.exp(this.friction * duration));
    }
}
