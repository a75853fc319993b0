package unnamed;

/**
 * What a draw pass draws into: the canvas, the packed size of the area (float bits), the density
 * (pixels per dp and font scale) and the layout direction.
 */
public final class DrawParams {
    public DrawTarget canvas;
    /**
     * Width in the high 32 bits, height in the low 32, as float bits.
     */
    public long size;
    public float density;
    public float fontScale;
    public LayoutDirection layoutDirection;

    /**
     * Fields stay public and mutable after construction.
     */
    public DrawParams(DrawTarget canvas, long size, float density, float fontScale, LayoutDirection layoutDirection) {
        this.canvas = canvas;
        this.size = size;
        this.density = density;
        this.fontScale = fontScale;
        this.layoutDirection = layoutDirection;
    }
}
