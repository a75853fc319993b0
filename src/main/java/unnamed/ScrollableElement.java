/*
 * Carries a scroll state, its axis, its direction and an enabled flag to a ScrollableNode. create
 * builds the node, and update hands later values to that same node. The node drops any drag or
 * fling in progress when the state changes or scrolling is turned off. equals compares the state
 * and the interaction source by identity, not by content.
 */
package unnamed;

/**
 * Modifier element that turns drags along an axis (and flings after them) into scrolling of a
 * scroll state. overscrollEffect, flingBehavior and bringIntoViewSpec are left null for the
 * defaults; reverseDirection is true for ordinary containers, whose content follows the finger.
 */
public final class ScrollableElement extends ElementNode {
    public final Object overscrollEffect;
    public final Object flingBehavior;
    public final Object bringIntoViewSpec;
    public final InteractionSourceHolder interactionSource;
    public final ScrollAxis orientation;
    public final ScrollPosition state;
    public final boolean reverseDirection;
    public final boolean enabled;

    public ScrollableElement(Object overscrollEffect, Object flingBehavior, Object bringIntoViewSpec,
            InteractionSourceHolder interactionSource, ScrollAxis orientation, ScrollPosition state,
            boolean reverseDirection, boolean enabled) {
        this.overscrollEffect = overscrollEffect;
        this.flingBehavior = flingBehavior;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.reverseDirection = reverseDirection;
        this.enabled = enabled;
    }

    @Override
    public ElementState create() {
        // Only the state, axis, direction and enabled flag reach the node; the other four fields
        // are stored here but not passed on.
        return new ScrollableNode(state, orientation, reverseDirection, enabled);
    }

    @Override
    public void update(ElementState node) {
        ScrollableNode scrollable = (ScrollableNode) node;
        // The existing node is reused, so its tracked pointer and samples survive an update unless
        // the node's own update clears them.
        scrollable.update(state, orientation, reverseDirection, enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScrollableElement)) {
            return false;
        }
        ScrollableElement that = (ScrollableElement) other;
        return that.state == state && that.orientation == orientation && that.reverseDirection == reverseDirection
                && that.enabled == enabled && that.interactionSource == interactionSource;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals except interactionSource, which still keeps equal
        // elements at equal hashes.
        return ((System.identityHashCode(state) * 31 + orientation.hashCode()) * 31 + (reverseDirection ? 1 : 0)) * 31
                + (enabled ? 1 : 0);
    }
}
