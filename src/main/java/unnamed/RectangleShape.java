/*
 * A shape whose outline is always the rectangle from the origin to the given size, whatever the
 * layout direction or density.
 */
package unnamed;

/** The plain rectangle filling the size. */
public final class RectangleShape implements ShapeSpec {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    @Override
    public Outline createOutline(long size, LayoutDirection layoutDirection, ScopeBase density) {
        // Packed offset 0L has zero bits in both halves, so the rectangle starts at (0, 0).
        return new Outline.Rectangle(Rect2.fromOffsetAndSize(0L, size));
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
