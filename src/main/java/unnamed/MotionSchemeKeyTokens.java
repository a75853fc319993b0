package unnamed;

/**
 * Motion scheme tokens: which spring of the theme's motion a component's movement uses. Spatial
 * motion (position, size, scale) may overshoot a little; effects (alpha, colour) never do.
 */
public enum MotionSchemeKeyTokens {
    /**
     * A new token needs its own case in MotionSchemeSpecs.T, or that call throws.
     */
    FastSpatial,
    FastEffects
}
