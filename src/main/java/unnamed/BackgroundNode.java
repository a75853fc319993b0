package unnamed;

/**
 * The node of a background modifier: fills the shape's outline at the node's size with the
 * colour, then draws the content over it. The outline is kept while size and direction stay.
 */
public final class BackgroundNode extends ElementState implements DrawingNode {
    public long color;
    public ShapeSpec shape;
    /** The shape's outline at the last drawn size and direction. */
    public Outline outline;
    /**
     * Starts at -1 and lastPath starts null, so the first draw always builds the outline.
     */
    private long lastSize = -1L;
    private LayoutDirection lastDirection;
    private ShapeSpec lastShape;
    private PlatformPath lastPath;

    public BackgroundNode(long color, ShapeSpec shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public void draw(DrawContext drawContext) {
        // An unspecified colour paints no background, but the content below is still drawn.
        if (ColorValue.isSpecified(color)) {
            long size = drawContext.getSize();
            LayoutDirection direction = drawContext.getLayoutDirection();
            // The shape is compared by identity, so a new but equal shape rebuilds the outline
            // once.
            if (lastPath == null || size != lastSize || direction != lastDirection || shape != lastShape) {
                outline = shape.createOutline(size, direction, drawContext);
                lastPath = outline.toPath();
                lastSize = size;
                lastDirection = direction;
                lastShape = shape;
            }
            drawContext.drawPath(lastPath, color, 1.0f, null, null, 3);
        }
        drawContext.drawContent();
    }
}
