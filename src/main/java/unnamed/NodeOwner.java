package unnamed;

/** The layout passes of a node: the measure pass and, under lookahead, the lookahead pass. */
public final class NodeOwner {
    public final PendingPass primary = new PendingPass();
    /**
     * Null unless a lookahead pass exists; check before use.
     */
    public PendingPass secondary;
}
