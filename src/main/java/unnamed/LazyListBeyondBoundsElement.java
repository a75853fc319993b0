package unnamed;

/**
 * The modifier element of a lazy list's beyond-bounds node (LazyListLayoutNode): it hands the node
 * the list's scroll state, its items (the list's builder) and its axis. The node lays the list's
 * content out unchanged and answers whether items lie before or after a run of them.
 */
public final class LazyListBeyondBoundsElement extends ElementNode {
    public final ScrollPosition state;
    public final LazyListBuilder itemProvider;
    public final ScrollAxis orientation;

    public LazyListBeyondBoundsElement(ScrollPosition state, LazyListBuilder itemProvider, ScrollAxis orientation) {
        this.state = state;
        this.itemProvider = itemProvider;
        this.orientation = orientation;
    }

    @Override
    public ElementState create() {
        LazyListLayoutNode node = new LazyListLayoutNode();
        // create goes through update, so a new node and an updated node get the same fields.
        update(node);
        return node;
    }

    @Override
    public void update(ElementState node) {
        LazyListLayoutNode beyondBounds = (LazyListLayoutNode) node;
        beyondBounds.state = this.state;
        beyondBounds.itemProvider = this.itemProvider;
        beyondBounds.orientation = this.orientation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LazyListBeyondBoundsElement)) {
            return false;
        }
        LazyListBeyondBoundsElement element = (LazyListBeyondBoundsElement) other;
        // state and itemProvider compare by identity. A new builder instance therefore makes an
        // unequal element, and the node gets updated.
        return element.state == this.state && element.itemProvider == this.itemProvider && element.orientation == this.orientation;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the identity comparison in equals, so equal elements always
        // hash alike.
        return (System.identityHashCode(this.state) * 31 + System.identityHashCode(this.itemProvider)) * 31 + this.orientation.hashCode();
    }
}
