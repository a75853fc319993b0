package unnamed;

/**
 * Something that draws itself into a draw scope at the scope's size: it is given the alpha and the
 * colour filter to draw with before it draws, and tells its intrinsic size (packed float-bits
 * width and height; the unspecified size when it has none).
 */
public abstract class BasePainter {
    /** Packed unspecified size: a painter without an intrinsic size fills whatever it is given. */
    public static final long UNSPECIFIED_SIZE = 9205357640488583168L;

    /** Takes the alpha the next draws use. */
    public abstract void applyAlpha(float alpha);

    /** Takes the colour filter the next draws use (null for none). */
    public abstract void applyColorFilter(TintFilter filter);

    /** Draws the content over the scope's size. */
    public abstract void onDraw(DrawContext drawScope);

    /**
     * Packed float bits of width and height, or UNSPECIFIED_SIZE when the painter fills whatever
     * size it is drawn at.
     */
    public abstract long getIntrinsicSize();
}
