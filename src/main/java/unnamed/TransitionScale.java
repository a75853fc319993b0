package unnamed;

import java.util.Objects;

/**
 * The scale part of an enter/exit transition (TransitionData.scale): the scale the content
 * grows from or shrinks to, about transformOrigin (a packed pair of fractions of the size), and
 * the spec of that change. Compared by value.
 */
public final class TransitionScale {
    public final float scale;
    public final long transformOrigin;
    public final AnimationSpec animationSpec;

    public TransitionScale(float scale, long transformOrigin, AnimationSpec animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionScale)) {
            return false;
        }
        TransitionScale scaled = (TransitionScale) other;
        // Float.compare rather than == makes a NaN scale equal itself and tells 0.0 from -0.0,
        // which keeps equals in line with Float.hashCode below.
        return Float.compare(scale, scaled.scale) == 0 && transformOrigin == scaled.transformOrigin
                && Objects.equals(animationSpec, scaled.animationSpec);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal scales get equal hashes.
        return (Float.hashCode(scale) * 31 + Long.hashCode(transformOrigin)) * 31 + Objects.hashCode(animationSpec);
    }

    @Override
    public String toString() {
        return "Scale(scale=" + scale + ", transformOrigin=" + new PackedValue(transformOrigin) + ", animationSpec="
                + animationSpec + ")";
    }
}
