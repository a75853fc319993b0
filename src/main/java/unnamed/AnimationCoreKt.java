package unnamed;

import kotlin.Unit;

/**
 * animateValueAsState: a remembered ColorState that follows the latest target given in
 * composition, one frame at a time.
 */
public final class AnimationCoreKt {
    private AnimationCoreKt() {
    }

    /**
     * The animated state of targetValue. Defaults bits: 4 spec (the default spring, with the
     * threshold when one is given), 8 threshold (none), 16 label ("ValueAnimation"). The new target
     * is handed to the state after the composition is applied.
     */
    public static ColorState animate(Object targetValue, TwoWayConverter converter, AnimationSpec animationSpec,
            Object visibilityThreshold, String label, Composer composer, int changed, int defaults) {
        // The threshold is resolved first because the default spring is built from it.
        Object threshold = (defaults & 8) != 0 ? null : visibilityThreshold;
        String resolvedLabel = (defaults & 16) != 0 || label == null ? "ValueAnimation" : label;
        AnimationSpec spec = (defaults & 4) != 0 || animationSpec == null ? new SpringSpec(threshold) : animationSpec;
        // A spring given without a threshold of its own gets this one; a spring that has one keeps
        // it.
        if (threshold != null && spec instanceof SpringSpec) {
            SpringSpec spring = (SpringSpec) spec;
            if (spring.visibilityThreshold == null) {
                spec = new SpringSpec(spring.dampingRatio, spring.stiffness, threshold);
            }
        }
        // The state is created once per call site and kept across recompositions. Later targets go
        // through animateTo, not through a new state.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new ColorState(targetValue, converter, resolvedLabel);
            composer.updateRememberedValue(remembered);
        }
        ColorState state = (ColorState) remembered;
        AnimationSpec runSpec = spec;
        // Running it as a side effect means a discarded composition never starts the animation.
        Effects.sideEffect(() -> {
            state.animateTo(targetValue, runSpec);
            return Unit.INSTANCE;
        }, composer);
        return state;
    }
}
