package unnamed;

/**
 * Animation spec builders under shrunk member names: c0 a tween, L an infinite repetition (its
 * defaults mask: bit 2 gives RepeatMode.Restart, bit 4 no start offset).
 */
public final class AnimationSpecBuilders {
    private AnimationSpecBuilders() {
    }

    /** A tween of durationMillis along easing, starting delayMillis late. */
    public static TweenSpec c0(int durationMillis, int delayMillis, Easing easing) {
        // delayMillis is passed through here. AnimationSpecs.tween instead fixes the delay by its
        // defaults bits.
        return new TweenSpec(durationMillis, delayMillis, easing);
    }

    /** animation repeated forever. */
    public static InfiniteRepeatableSpec L(AnimationSpec animation, RepeatMode repeatMode, int defaults) {
        // The defaults mask goes on unchanged.
        return AnimationSpecs.infiniteRepeatable(animation, repeatMode, defaults);
    }
}
