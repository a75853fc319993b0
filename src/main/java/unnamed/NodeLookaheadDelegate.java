package unnamed;

/** Lookahead delegate of a coordinator that runs a layout modifier node. */
public final class NodeLookaheadDelegate extends LookaheadDelegate {
    public NodeLookaheadDelegate(LayoutCoordinator coordinator) {
        // Same behaviour as LookaheadDelegate; only the type differs.
        super(coordinator);
    }
}
