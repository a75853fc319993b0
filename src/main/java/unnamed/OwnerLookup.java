package unnamed;

/** Finds the view that owns a layout node's tree. */
public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static AndroidOwner requireOwner(LayoutNode node) {
        AndroidOwner owner = node.owner;
        // A detached node has no owner. Failing here gives a clear message instead of handing null
        // to callers that expect a view.
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
