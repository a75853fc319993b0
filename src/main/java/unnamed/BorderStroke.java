package unnamed;

/** A border: its width in dp and the brush it is drawn with. */
public final class BorderStroke {
    /**
     * Kept in dp; BorderSpec multiplies it by the density when drawing.
     */
    public final float width;
    public final BrushPaint brush;

    public BorderStroke(float width, BrushPaint brush) {
        this.width = width;
        this.brush = brush;
    }
}
