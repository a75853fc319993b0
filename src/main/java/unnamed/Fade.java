package unnamed;

import java.util.Objects;

/**
 * The fade part of an enter/exit transition (TransitionData.fade): the alpha the content fades
 * from (entering) or to (exiting), and the spec of that fade. Compared by value.
 */
public final class Fade {
    public final float alpha;
    public final AnimationSpec animationSpec;

    public Fade(float alpha, AnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fade)) {
            return false;
        }
        Fade fade = (Fade) other;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Float.hashCode.
        return Float.compare(alpha, fade.alpha) == 0 && Objects.equals(animationSpec, fade.animationSpec);
    }

    @Override
    public int hashCode() {
        // animationSpec may be null; Objects.equals and Objects.hashCode both accept that.
        return Float.hashCode(alpha) * 31 + Objects.hashCode(animationSpec);
    }

    @Override
    public String toString() {
        return "Fade(alpha=" + alpha + ", animationSpec=" + animationSpec + ")";
    }
}
