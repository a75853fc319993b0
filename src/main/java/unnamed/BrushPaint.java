package unnamed;

/**
 * A brush: what fills or strokes a shape. applyTo sets a paint up to draw with it over an area of
 * the given packed size, with an extra alpha.
 */
public abstract class BrushPaint {
    /** The size the brush draws best at, or UNSPECIFIED_SIZE (NaN, NaN) when it has none. */
    public static final long UNSPECIFIED_SIZE = 0x7FC000007FC00000L;

    public abstract void applyTo(float alpha, long size, Paint2 paint);

    /**
     * Override when the brush has a size; the default reports none, as NaN in both halves.
     */
    public long getIntrinsicSize() {
        return UNSPECIFIED_SIZE;
    }
}
