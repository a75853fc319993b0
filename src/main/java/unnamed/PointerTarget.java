package unnamed;

/** A pointer input node hit by a pointer, with the coordinator whose bounds and origin it uses. */
public final class PointerTarget {
    public final PointerInputNode node;
    /**
     * The coordinator gives both the origin that changes are translated by and the size passed as
     * bounds.
     */
    public final LayoutCoordinator coordinator;

    public PointerTarget(PointerInputNode node, LayoutCoordinator coordinator) {
        this.node = node;
        this.coordinator = coordinator;
    }
}
