package unnamed;

/**
 * A style's oval shape: first is the oval's top-left offset and second its size (both packed
 * pixels) within the shaped box; an unspecified size fills the box.
 */
public final class EllipseShape implements ShapeSpec {
    public final long first;
    public final long second;

    public EllipseShape(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Outline createOutline(long size, LayoutDirection layoutDirection, ScopeBase density) {
        float left = PackedValues.x(first);
        float top = PackedValues.y(first);
        // Fill mode: the oval runs from the offset to the box's far corner. For example, a 100x60
        // box with offset (10,5) gives a 90x55 oval.
        boolean fill = second == BasePainter.UNSPECIFIED_SIZE;
        float width = fill ? PackedValues.x(size) - left : PackedValues.x(second);
        float height = fill ? PackedValues.y(size) - top : PackedValues.y(second);
        PlatformPath path = new PlatformPath();
        path.addOval(new Rect2(left, top, left + width, top + height));
        return new Outline.Generic(path);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the packed values, so ovals with equal offset and size are equal. That matches
        // hashCode.
        return other instanceof EllipseShape && ((EllipseShape) other).first == first && ((EllipseShape) other).second == second;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(first) * 31 + Long.hashCode(second);
    }
}
