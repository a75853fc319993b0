package unnamed;

/**
 * A modifier node that hands parts of its work to other nodes (delegates). Delegates share its
 * place in the chain: they attach and detach with it, and their kinds are added to its kindSet so
 * that draw, layout and input dispatch reach them.
 */
public abstract class DelegatingNode extends ElementState {
    public ElementState firstDelegate;
    private java.util.ArrayList<ElementState> delegates = new java.util.ArrayList<>();

    /** Adds node as a delegate and returns it. */
    public final ElementState delegate(ElementState node) {
        // The delegate records this node as its owner.
        node.node = this;
        node.next = null;
        if (firstDelegate == null) {
            firstDelegate = node;
        } else {
            // Linked after the last delegate, so following next visits delegates in the order they
            // were added.
            delegates.get(delegates.size() - 1).next = node;
        }
        delegates.add(node);
        // Kind bits are only ever OR-ed in here; undelegate leaves them set.
        this.kindSet |= node.kindSet;
        // A delegate added after attach is attached at once with this node's owner and
        // coordinator.
        if (isAttached) {
            node.attach(layoutNode, coordinator);
        }
        return node;
    }

    /** Removes a delegate added earlier, detaching it. */
    public final void undelegate(ElementState node) {
        int index = delegates.indexOf(node);
        if (index >= 0) {
            delegates.remove(index);
            if (index > 0) {
                // Links the previous delegate past the removed one. For index 0, firstDelegate is
                // recomputed below instead.
                delegates.get(index - 1).next = node.next;
            }
            node.next = null;
            node.detach();
            // The removed node becomes its own owner again, like a node with no delegator.
            node.node = node;
            firstDelegate = delegates.isEmpty() ? null : delegates.get(0);
        }
    }

    public final java.util.List<ElementState> getDelegates() {
        return delegates;
    }

    @Override
    public void attach(LayoutNode owner, LayoutCoordinator coordinator) {
        super.attach(owner, coordinator);
        // Delegates attach after this node and detach before it, so each one only runs while its
        // owner is attached.
        for (ElementState d : delegates) {
            d.attach(owner, coordinator);
        }
    }

    @Override
    public void detach() {
        for (ElementState d : delegates) {
            d.detach();
        }
        super.detach();
    }
}
