package unnamed;

/**
 * The parameters a shape painter last drew with: the shape, the size (packed floats), the layout
 * direction and the density, and the outline they gave (null until computed).
 */
public final class CachedDrawParams {
    public ShapeSpec shape;
    public long size;
    public LayoutDirection layoutDirection;
    public float density;
    public Outline outline;

    /**
     * The fields stay mutable so one instance can be refilled between draws; outline must go back
     * to null when it no longer fits them.
     */
    public CachedDrawParams(ShapeSpec shape, long size, LayoutDirection layoutDirection, float density, Outline outline) {
        this.shape = shape;
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.outline = outline;
    }
}
