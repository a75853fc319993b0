package unnamed;

import java.util.Objects;

/**
 * The slide part of an enter/exit transition (TransitionData.slide): slideOffset maps the
 * content's full size (packed) to the offset (packed) it slides in from or out to, and the spec
 * of that move. Compared by value.
 */
public final class Slide {
    /**
     * Maps the full packed size to the packed offset it slides from or to.
     */
    public final LambdaFunction slideOffset;
    public final AnimationSpec animationSpec;

    public Slide(LambdaFunction slideOffset, AnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    /**
     * Equal only when both the offset function and the spec are equal by their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Slide)) {
            return false;
        }
        Slide slide = (Slide) other;
        return Objects.equals(slideOffset, slide.slideOffset) && Objects.equals(animationSpec, slide.animationSpec);
    }

    @Override
    public int hashCode() {
        // Matches equals; a null field hashes to 0.
        return Objects.hashCode(slideOffset) * 31 + Objects.hashCode(animationSpec);
    }

    @Override
    public String toString() {
        return "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")";
    }
}
