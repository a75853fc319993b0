package unnamed;

/**
 * Modifier element of the window insets a layout makes room for. With pad, the content is padded
 * by insets less what outer layouts have consumed already; what it pads is then consumed for the
 * content. consumed (dp) is taken as consumed for the content without padding (consumeWindowInsets:
 * the caller padded the content by it already).
 */
public final class InsetsPaddingElement extends ElementNode {
    public final WindowInsetsSpec insets;
    public final boolean pad;
    public final PaddingSpec consumed;

    public InsetsPaddingElement(WindowInsetsSpec insets, boolean pad, PaddingSpec consumed) {
        this.insets = insets;
        this.pad = pad;
        this.consumed = consumed;
    }

    @Override
    public ElementState create() {
        return new InsetsPaddingNode(insets, pad, consumed);
    }

    @Override
    public void update(ElementState node) {
        InsetsPaddingNode padding = (InsetsPaddingNode) node;
        padding.insets = insets;
        padding.pad = pad;
        padding.consumed = consumed;
        // update changes the node's fields in place, so measurement is invalidated; otherwise the
        // old padding stays until something else remeasures.
        padding.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InsetsPaddingElement)) {
            return false;
        }
        InsetsPaddingElement that = (InsetsPaddingElement) other;
        // consumed may be null, and two nulls are equal; hashCode uses 0 for a null consumed to
        // match.
        return that.insets.equals(insets) && that.pad == pad
                && (that.consumed == null ? consumed == null : that.consumed.equals(consumed));
    }

    @Override
    public int hashCode() {
        return (insets.hashCode() * 31 + (pad ? 1 : 0)) * 31 + (consumed != null ? consumed.hashCode() : 0);
    }
}
