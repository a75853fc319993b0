package unnamed;

/** A shape: the outline it has at a size (packed width and height), in a layout direction and density. */
public interface ShapeSpec {
    /**
     * The size is in pixels; density turns any dp measure of the shape into them.
     */
    Outline createOutline(long size, LayoutDirection layoutDirection, ScopeBase density);
}
