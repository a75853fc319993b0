package unnamed;

/** Statics of the shrunk material files under one name: T the motion spec of a motion token. */
public final class MotionSchemeSpecs {
    /** Fast spatial motion: a slightly bouncy, stiff spring. */
    private static final SpringSpec FAST_SPATIAL = new SpringSpec(0.9F, 1400.0F, null);
    /** Fast effects: a critically damped, stiffer spring, so alpha never overshoots. */
    private static final SpringSpec FAST_EFFECTS = new SpringSpec(1.0F, 3800.0F, null);

    private MotionSchemeSpecs() {
    }

    /** The theme's animation spec for token (the same object on every call, so specs compare equal). */
    public static AnimationSpec T(MotionSchemeKeyTokens token, Composer composer) {
        // The composer is not used; the specs are constants shared by every composition.
        switch (token) {
            case FastSpatial:
                return FAST_SPATIAL;
            case FastEffects:
                return FAST_EFFECTS;
            default:
                // Only a token added to the enum without a spec here reaches this line.
                throw new IllegalArgumentException("no motion spec for " + token);
        }
    }
}
