/*
 * Turns into its vectorized form with the start offset in nanoseconds, and it compares and hashes
 * by the animation, the repeat mode and the offset.
 */
package unnamed;

/** Plays a finite animation (a tween, usually) over and over, for as long as it runs. */
public class InfiniteRepeatableSpec implements AnimationSpec {
    public final AnimationSpec animation;
    public final RepeatMode repeatMode;
    /** Play time (ms) the first round starts at. */
    public final int initialStartOffsetMillis;

    public InfiniteRepeatableSpec(AnimationSpec animation, RepeatMode repeatMode, int initialStartOffsetMillis) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.initialStartOffsetMillis = initialStartOffsetMillis;
    }

    public InfiniteRepeatableSpec(AnimationSpec animation, RepeatMode repeatMode) {
        // An offset of 0 starts the first round at its beginning.
        this(animation, repeatMode, 0);
    }

    @Override
    public VectorizedAnimationSpec toSpec(TwoWayConverter converter) {
        // Milliseconds times a long million gives nanoseconds without int overflow; for example,
        // 3000 ms becomes 3,000,000,000 ns, which is past the int range.
        return new VectorizedInfiniteRepeatableSpec(this.animation.toSpec(converter), this.repeatMode,
                this.initialStartOffsetMillis * 1_000_000L);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InfiniteRepeatableSpec)) {
            return false;
        }
        InfiniteRepeatableSpec spec = (InfiniteRepeatableSpec) other;
        return spec.animation.equals(this.animation) && spec.repeatMode == this.repeatMode
                && spec.initialStartOffsetMillis == this.initialStartOffsetMillis;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, so equal specs hash alike.
        return (this.animation.hashCode() * 31 + this.repeatMode.hashCode()) * 31 + this.initialStartOffsetMillis;
    }
}
