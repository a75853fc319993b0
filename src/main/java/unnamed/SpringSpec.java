package unnamed;

/**
 * A spring: dampingRatio 1 settles without bouncing, lower values bounce; higher stiffness moves
 * faster. visibilityThreshold (a value of the animated type, or null) is the distance from the
 * target under which the spring counts as settled.
 */
public class SpringSpec implements AnimationSpec {
    /**
     * The constructors that take no stiffness use this value together with damping ratio 1.
     */
    public static final float DEFAULT_STIFFNESS = 1500.0f;
    /**
     * This is the same value that SpringSimulation.settleNanos falls back to for a threshold of
     * zero or less.
     */
    public static final float DEFAULT_THRESHOLD = 0.01f;

    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** The default spring (no bounce, stiffness 1500) with a visibility threshold. */
    public SpringSpec(Object visibilityThreshold) {
        this(1.0f, DEFAULT_STIFFNESS, visibilityThreshold);
    }

    public SpringSpec() {
        this(1.0f, DEFAULT_STIFFNESS, null);
    }

    public float getDampingRatio() {
        return this.dampingRatio;
    }

    public float getStiffness() {
        return this.stiffness;
    }

    @Override
    public VectorizedAnimationSpec toSpec(TwoWayConverter converter) {
        // A null threshold is passed on as null instead of being converted.
        AnimationVector threshold = this.visibilityThreshold == null ? null
                : converter.toVectorOf(this.visibilityThreshold);
        return new VectorizedSpringSpec(this.dampingRatio, this.stiffness, threshold);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpringSpec)) {
            return false;
        }
        SpringSpec spec = (SpringSpec) other;
        // A spec equals any SpringSpec, subclasses included, that has the same ratio, stiffness
        // and threshold.
        return spec.dampingRatio == this.dampingRatio && spec.stiffness == this.stiffness
                && PathUtils.areEqual(spec.visibilityThreshold, this.visibilityThreshold);
    }

    @Override
    public int hashCode() {
        int hash = this.visibilityThreshold == null ? 0 : this.visibilityThreshold.hashCode();
        // The hash is built from the same three fields that equals compares, combined with a
        // factor of 31.
        return (hash * 31 + Float.hashCode(this.dampingRatio)) * 31 + Float.hashCode(this.stiffness);
    }
}
