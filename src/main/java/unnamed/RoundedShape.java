/*
 * Builds an outline of the given packed size from four resolved corner sizes, mapping start and
 * end corners to left and right by layout direction.
 */
package unnamed;

/** A rectangle with rounded corners; with every corner 0 it is a plain rectangle. */
public final class RoundedShape extends CornerShape {
    public RoundedShape(CornerSizeSpec topStart, CornerSizeSpec topEnd, CornerSizeSpec bottomEnd,
            CornerSizeSpec bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }

    @Override
    protected Outline createOutline(long size, float topStart, float topEnd, float bottomEnd, float bottomStart,
            LayoutDirection layoutDirection) {
        // The rectangle starts at offset 0 and spans the whole packed size.
        Rect2 rect = Rect2.fromOffsetAndSize(0L, size);
        if (topStart + topEnd + bottomEnd + bottomStart == 0.0f) {
            return new Outline.Rectangle(rect);
        }
        // In right-to-left layout the start corners are on the right, so topStart 8 and topEnd 0
        // give topRight 8 and topLeft 0.
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        float topLeft = ltr ? topStart : topEnd;
        float topRight = ltr ? topEnd : topStart;
        float bottomRight = ltr ? bottomEnd : bottomStart;
        float bottomLeft = ltr ? bottomStart : bottomEnd;
        // Each corner is circular, because the same value is packed as both its x and its y
        // radius.
        return new Outline.Rounded(new RoundedBounds(rect.left, rect.top, rect.right, rect.bottom,
                PackedValues.pack(topLeft, topLeft), PackedValues.pack(topRight, topRight),
                PackedValues.pack(bottomRight, bottomRight), PackedValues.pack(bottomLeft, bottomLeft)));
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + this.topStart + ", topEnd = " + this.topEnd + ", bottomEnd = "
                + this.bottomEnd + ", bottomStart = " + this.bottomStart + ")";
    }
}
