package unnamed;

/**
 * Modifier element that lays its content out unbounded along the scroll axis and shows the part
 * at the scroll state's offset, clipped to its own bounds.
 */
public final class ScrollingLayoutElement extends ElementNode {
    public final ScrollPosition state;
    public final boolean isVertical;

    public ScrollingLayoutElement(ScrollPosition state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
    }

    @Override
    public ElementState create() {
        return new ScrollingLayoutNode(state, isVertical);
    }

    @Override
    public void update(ElementState node) {
        ScrollingLayoutNode layout = (ScrollingLayoutNode) node;
        // This moves the registration to the new state, so only the new state asks this node to
        // place again.
        if (layout.state != state) {
            layout.setState(state);
        }
        layout.isVertical = isVertical;
        // It remeasures on every update, since the axis may have changed and maxValue has to
        // follow it.
        layout.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScrollingLayoutElement && ((ScrollingLayoutElement) other).state == state
                && ((ScrollingLayoutElement) other).isVertical == isVertical;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state) * 31 + (isVertical ? 1 : 0);
    }
}
