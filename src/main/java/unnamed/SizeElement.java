package unnamed;

/**
 * Modifier element bounding the content's size in dp: minimum and maximum width and height, NaN
 * for a side left free. With enforceIncoming the bounds are fitted inside the parent's
 * constraints; without it (requiredSize) they win over them.
 */
public final class SizeElement extends ElementNode {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public ElementState create() {
        return new SizeNode(minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
    }

    @Override
    public void update(ElementState node) {
        SizeNode size = (SizeNode) node;
        size.minWidth = minWidth;
        size.minHeight = minHeight;
        size.maxWidth = maxWidth;
        size.maxHeight = maxHeight;
        size.enforceIncoming = enforceIncoming;
        // Required after the in-place update so the new bounds apply at the next layout.
        size.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement that = (SizeElement) other;
        // Float.compare treats NaN as equal to NaN (== would not). So elements with the same free
        // sides compare equal, and the existing node is kept rather than updated.
        return Float.compare(that.minWidth, minWidth) == 0 && Float.compare(that.minHeight, minHeight) == 0
                && Float.compare(that.maxWidth, maxWidth) == 0 && Float.compare(that.maxHeight, maxHeight) == 0
                && that.enforceIncoming == enforceIncoming;
    }

    @Override
    public int hashCode() {
        // Float.hashCode agrees with Float.compare, so equal elements with NaN sides hash alike.
        return (((Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight)) * 31 + Float.hashCode(maxWidth)) * 31
                + Float.hashCode(maxHeight)) * 31 + (enforceIncoming ? 1 : 0);
    }
}
