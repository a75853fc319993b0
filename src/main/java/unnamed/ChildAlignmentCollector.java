package unnamed;

import java.util.Map;

/**
 * Adds the alignment lines one child reports to its parent's AlignmentCache: the lines the child
 * node collected, then those its modifier coordinators report, each moved out into the parent's
 * coordinates. A child that is not placed has no position yet and adds nothing.
 */
public final class ChildAlignmentCollector implements LambdaFunction {
    public final AlignmentCache cache;

    public ChildAlignmentCollector(AlignmentCache cache) {
        this.cache = cache;
    }

    @Override
    public Object invoke(Object arg) {
        LayoutNode child = (LayoutNode) arg;
        // An unplaced child has no position; skipping it keeps stale offsets out of the cache.
        if (!child.isPlaced()) {
            return kotlin.Unit.INSTANCE;
        }
        // The node's own lines are recorded against the child's inner coordinator, which is where
        // moving them out starts.
        LayoutCoordinator inner = child.getInnerWrapper();
        for (Object entry : child.getAlignmentLines().entrySet()) {
            Map.Entry line = (Map.Entry) entry;
            cache.recordAlignment((AlignmentLine) line.getKey(), ((Number) line.getValue()).intValue(), inner);
        }
        // Each coordinator between the child's inner one and the parent's adds the lines it
        // reports itself.
        LayoutCoordinator coordinator = inner.getParentWrapper();
        LayoutCoordinator target = cache.owner.getInnerWrapper();
        // The walk stops before the parent's inner coordinator, so that one adds nothing here.
        while (!coordinator.equals(target)) {
            for (Object line : cache.alignmentLinesOf(coordinator).keySet()) {
                // Each line's position is read from the coordinator that reports it.
                cache.recordAlignment((AlignmentLine) line, cache.positionOf(coordinator, (AlignmentLine) line), coordinator);
            }
            coordinator = coordinator.getParentWrapper();
        }
        return kotlin.Unit.INSTANCE;
    }
}
