package unnamed;

/** Padding on the four sides (start, top, end, bottom dp, following the layout direction). */
public final class xg1 extends PaddingElement {
    public xg1(float start, float top, float end, float bottom) {
        super(start, top, end, bottom, true);
    }
}
