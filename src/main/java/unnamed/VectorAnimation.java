/*
 * Holds a decay spec and its threshold. It computes per-component velocities into one lazily
 * created vector that is reused on later calls.
 */
package unnamed;

public final class VectorAnimation {
    public final DecaySpec animationSpec;
    public AnimationVector initialVector;
    public AnimationVector targetVector;
    public AnimationVector velocityVector;
    public final float threshold;

    public VectorAnimation(DecaySpec spec) {
        this.animationSpec = spec;
        this.threshold = spec.getThreshold();
    }

    /**
     * The vector is created from initialValue only on the first call, so its size comes from that
     * first value. Each component i is then set to the spec's velocity for component i of
     * targetValue at timeNanos. The same instance is returned every time, so callers see later
     * updates.
     */
    public final AnimationVector updateVelocity(long timeNanos, AnimationVector initialValue, AnimationVector targetValue) {
        if (this.velocityVector == null) {
            this.velocityVector = initialValue.newVector();
        }
        AnimationVector vector = this.velocityVector;
        if (vector != null) {
            int size = vector.getSize();
            for (int i = 0; i < size; i++) {
                AnimationVector current = this.velocityVector;
                if (current != null) {
                    current.set(this.animationSpec.getVelocity(targetValue.get(i), timeNanos), i);
                } else {
                    PathUtils.throwUninitialized("velocityVector");
                    throw null;
                }
            }
            AnimationVector result = this.velocityVector;
            if (result != null) {
                return result;
            }
            PathUtils.throwUninitialized("velocityVector");
            throw null;
        }
        PathUtils.throwUninitialized("velocityVector");
        throw null;
    }
}
