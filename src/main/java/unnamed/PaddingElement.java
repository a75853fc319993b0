/*
 * Describes padding as an immutable modifier value. create builds a PaddingNode with these sides,
 * and update copies them onto an existing node. equals and hashCode cover all five fields, so two
 * elements with the same sides and flag match.
 */
package unnamed;

/**
 * Modifier element adding space around the content: start, top, end and bottom in dp. With
 * rtlAware the start side is the right one in right-to-left layouts.
 */
public class PaddingElement extends ElementNode {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        // A negative side fails here at construction, so neither create nor update ever hands a
        // node negative padding.
        if (start < 0.0f || top < 0.0f || end < 0.0f || bottom < 0.0f) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    @Override
    public ElementState create() {
        return new PaddingNode(start, top, end, bottom, rtlAware);
    }

    @Override
    public void update(ElementState node) {
        PaddingNode padding = (PaddingNode) node;
        padding.start = start;
        padding.top = top;
        padding.end = end;
        padding.bottom = bottom;
        padding.rtlAware = rtlAware;
        // Marks the node's measurement stale, so the new sides take effect on its next measure and
        // the size from the old sides is not reused.
        padding.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement that = (PaddingElement) other;
        return that.start == start && that.top == top && that.end == end && that.bottom == bottom && that.rtlAware == rtlAware;
    }

    @Override
    public int hashCode() {
        return (((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31
                + Float.hashCode(bottom)) * 31 + (rtlAware ? 1 : 0);
    }
}
