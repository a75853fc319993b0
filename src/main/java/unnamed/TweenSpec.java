/*
 * Holds three settings and turns them into a VectorizedTweenSpec on request; equality and hashing
 * use the same three values.
 */
package unnamed;

/** Moves from start to target in a fixed time along an easing curve, after an optional delay. */
public class TweenSpec implements AnimationSpec {
    public final int durationMillis;
    public final int delay;
    public final Easing easing;

    public TweenSpec(int durationMillis, int delay, Easing easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        // A null easing becomes Easings.DEFAULT, so equals and hashCode can call easing's methods
        // on either side without a null check.
        this.easing = easing == null ? Easings.DEFAULT : easing;
    }

    /**
     * Starts with no delay.
     */
    public TweenSpec(int durationMillis, Easing easing) {
        this(durationMillis, 0, easing);
    }

    @Override
    public VectorizedAnimationSpec toSpec(TwoWayConverter converter) {
        // The converter is not read: the same vectorized spec is built whatever type is animated.
        return new VectorizedTweenSpec(this.durationMillis, this.delay, this.easing);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TweenSpec)) {
            return false;
        }
        TweenSpec spec = (TweenSpec) other;
        return spec.durationMillis == this.durationMillis && spec.delay == this.delay && spec.easing.equals(this.easing);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal specs hash alike.
        return (this.durationMillis * 31 + this.easing.hashCode()) * 31 + this.delay;
    }
}
