package unnamed;

/**
 * Content lambdas of the shrunk material files over a state holder; kind 10 is a tooltip box's
 * anchor: the box's content in a box that writes where it is placed (its Coordinates) into the
 * holder, so the tooltip can be set against it.
 */
public final class TooltipAnchorContent implements ShrunkSuspendFunction2 {
    private final SnapshotMutableState holder;
    private final int kind;
    private final ShrunkSuspendFunction2 content;
    private final PlacementCallbackElement placed;

    public TooltipAnchorContent(SnapshotMutableState holder, int kind, ShrunkSuspendFunction2 content) {
        this.holder = holder;
        this.kind = kind;
        this.content = content;
        // Built once per instance, so every composition passes the same element; each placement
        // writes the latest coordinates into the holder.
        this.placed = new PlacementCallbackElement(coordinates -> {
            holder.setValue(coordinates);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public Object h(Object composer, Object changed) {
        // Only kind 10 is handled; any other kind fails when composed.
        if (kind != 10) {
            throw new IllegalStateException("TooltipAnchorContent kind " + kind);
        }
        // The content gets changed 0, so it compares all of its own arguments.
        BoxLayout.box(placed, (c, ch) -> content.h(c, 0), (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
