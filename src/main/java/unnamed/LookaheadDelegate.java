package unnamed;

/**
 * Lookahead side of a coordinator: the size, alignment lines and placement a lookahead pass
 * decided ahead of the real one. Trees here have no lookahead root, so the delegate mirrors its
 * coordinator's real measure result.
 */
public class LookaheadDelegate {
    public final LayoutCoordinator coordinator;
    public final AlignmentLineMap alignmentLines = new AlignmentLineMap();
    public final PlacementScope placementScope = new PlacementScope();
    /** Packed int offset of the lookahead placement. */
    public long offset;

    public LookaheadDelegate(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public LayoutResult getMeasureResult() {
        // Not cached: this always reads the coordinator's current result.
        return coordinator.getMeasureResult();
    }

    /** The lookahead position of the line in this coordinator, or Integer.MIN_VALUE when it has none. */
    public int alignmentPosition(AlignmentLine line) {
        int index = alignmentLines.indexOf(line);
        // A negative index means the line is absent. MIN_VALUE marks that, so a missing line can
        // be told apart from a position of 0.
        return index >= 0 ? alignmentLines.values[index] : Integer.MIN_VALUE;
    }

    public LookaheadDelegate getLookahead() {
        // A delegate is its own lookahead, so asking again returns the same object.
        return this;
    }
}
