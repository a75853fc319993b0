package unnamed;

/** Padding on the four sides (start, top, end, bottom dp, following the layout direction). */
public final class RtlAwarePaddingElement extends PaddingElement {
    public RtlAwarePaddingElement(float start, float top, float end, float bottom) {
        // true marks the first and third values as start and end, mirrored in a right-to-left
        // layout.
        super(start, top, end, bottom, true);
    }
}
