package unnamed;

/** Builders of the usual specs with the default-argument masks the callers pass. */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /**
     * A tween. Bit 1 of defaults gives 300 ms and bit 4 the standard easing; there is no delay
     * parameter: the delay is 0 when bit 2 is set and 90 ms otherwise.
     */
    public static TweenSpec tween(int durationMillis, int defaults, Easing easing) {
        // Each bit replaces one argument; the value passed for it is ignored.
        int duration = (defaults & 1) != 0 ? 300 : durationMillis;
        // Example: defaults 0 gives the given duration with a 90 ms delay; defaults 7 gives 300
        // ms, no delay and the standard easing.
        int delayMillis = (defaults & 2) != 0 ? 0 : 90;
        Easing curve = (defaults & 4) != 0 ? Easings.DEFAULT : easing;
        return new TweenSpec(duration, delayMillis, curve);
    }

    /**
     * A spring. Bits 1, 2 and 4 of defaults give dampingRatio 1.0, stiffness 1500 and no visibility
     * threshold.
     */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // As with tween, a set bit overrides whatever value was passed for that argument.
        float damping = (defaults & 1) != 0 ? 1.0f : dampingRatio;
        float springStiffness = (defaults & 2) != 0 ? SpringSpec.DEFAULT_STIFFNESS : stiffness;
        Object threshold = (defaults & 4) != 0 ? null : visibilityThreshold;
        return new SpringSpec(damping, springStiffness, threshold);
    }

    /** Repeats animation forever; bit 2 of defaults gives RepeatMode.Restart. */
    public static InfiniteRepeatableSpec infiniteRepeatable(AnimationSpec animation, RepeatMode repeatMode,
            int defaults) {
        // Only bit 2 is read; any other bit of defaults is ignored.
        return new InfiniteRepeatableSpec(animation, (defaults & 2) != 0 ? RepeatMode.Restart : repeatMode);
    }
}
