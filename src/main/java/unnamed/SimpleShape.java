/*
 * Turns a shape type and a packed corner size into an outline for a given size. Type 1 gives a
 * rounded rectangle, type 2 an eight-sided path with cut corners, and anything else a plain
 * rectangle. Two shapes are equal when their type and packed value match.
 */
package unnamed;

/**
 * A style's shape of one type with one packed value: type 0 a rectangle, 1 a rectangle with
 * rounded corners of the packed radii (x and y, pixels), 2 the same with cut corners.
 */
public final class SimpleShape implements ShapeSpec {
    public final int type;
    public final long value;

    public SimpleShape(int type, long value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Outline createOutline(long size, LayoutDirection layoutDirection, ScopeBase density) {
        float width = PackedValues.x(size);
        float height = PackedValues.y(size);
        Rect2 rect = new Rect2(0.0f, 0.0f, width, height);
        // Each radius is clamped to half of its side, so opposite corners never overlap. For a 100
        // by 40 size with radii 30 and 30, rx stays 30 and ry becomes 20.
        float rx = Math.min(PackedValues.x(value), width / 2.0f);
        float ry = Math.min(PackedValues.y(value), height / 2.0f);
        if (type == 1) {
            long radius = PackedValues.pack(rx, ry);
            return new Outline.Rounded(new RoundedBounds(0.0f, 0.0f, width, height, radius, radius, radius, radius));
        }
        if (type == 2) {
            PlatformPath path = new PlatformPath();
            // The path runs clockwise from the top edge, joining each edge by a diagonal that is
            // rx along the edge and ry along the side.
            path.moveTo(rx, 0.0f);
            path.lineTo(width - rx, 0.0f);
            path.lineTo(width, ry);
            path.lineTo(width, height - ry);
            path.lineTo(width - rx, height);
            path.lineTo(rx, height);
            path.lineTo(0.0f, height - ry);
            path.lineTo(0.0f, ry);
            path.close();
            return new Outline.Generic(path);
        }
        // Type 0 and any unknown type fall through to the plain rectangle.
        return new Outline.Rectangle(rect);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SimpleShape && ((SimpleShape) other).type == type && ((SimpleShape) other).value == value;
    }

    @Override
    public int hashCode() {
        return type * 31 + Long.hashCode(value);
    }
}
