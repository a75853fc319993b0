package unnamed;

/**
 * The node of a border modifier: draws the content, then a ring of the border's width inside the
 * shape's outline. The ring (a DrawFunction of kind 0) is kept while size, direction, shape and brush stay.
 */
public final class BorderSpec extends ElementState implements DrawingNode {
    /** The border as given: width in dp and brush. */
    public BorderStroke border;
    public ShapeSpec shape;
    /** The border with its width in pixels, which the ring reads. */
    public Object widthState;
    private long lastSize = -1L;
    private LayoutDirection lastDirection;
    private ShapeSpec lastShape;
    private BrushPaint lastBrush;
    private DrawFunction ring;
    private PlatformPath outlinePath;

    public BorderSpec(BorderStroke border, ShapeSpec shape) {
        this.border = border;
        this.shape = shape;
    }

    @Override
    public void draw(DrawContext drawContext) {
        // Content is drawn first so the border lies over it.
        drawContext.drawContent();
        long size = drawContext.getSize();
        LayoutDirection direction = drawContext.getLayoutDirection();
        // Width in dp times the density gives pixels; e.g. 2dp at density 2.75 is 5.5px.
        float width = border.width * drawContext.getDensityScale();
        // A new pixel-width border is made only when that width changes, so widthState stays the
        // same object while the density stays.
        if (!(widthState instanceof BorderStroke) || ((BorderStroke) widthState).width != width) {
            widthState = new BorderStroke(width, border.brush);
        }
        // Shape and brush compare by identity; the ring is rebuilt on the first draw and when
        // size, direction, shape or brush change.
        if ((ring == null && outlinePath == null) || size != lastSize || direction != lastDirection || shape != lastShape
                || border.brush != lastBrush) {
            Outline outline = shape.createOutline(size, direction, drawContext);
            RoundedBounds bounds = null;
            // Rounded and rectangular outlines go through the ring; a rectangle becomes a rounded
            // rect with zero radius.
            if (outline instanceof Outline.Rounded) {
                bounds = ((Outline.Rounded) outline).roundRect;
            } else if (outline instanceof Outline.Rectangle) {
                Rect2 rect = ((Outline.Rectangle) outline).rect;
                bounds = RoundedBounds.of(rect.left, rect.top, rect.right, rect.bottom, 0.0f);
            }
            FloatHolder builtWidth = new FloatHolder();
            builtWidth.value = Float.NaN;
            ring = bounds == null ? null
                    : new DrawFunction(this, bounds, builtWidth, new FileRef(), PlatformPath.create(), border.brush, 0);
            // Any other outline keeps only its path, stroked at draw time.
            outlinePath = bounds == null ? outline.toPath() : null;
            lastSize = size;
            lastDirection = direction;
            lastShape = shape;
            lastBrush = border.brush;
        }
        if (ring != null) {
            ring.invoke(drawContext);
        } else {
            // Uses this frame's pixel width, so a density change restyles the stroke without
            // rebuilding the path.
            drawContext.drawPath(outlinePath, border.brush, 1.0f, new Stroke(width), null, 3);
        }
    }
}
