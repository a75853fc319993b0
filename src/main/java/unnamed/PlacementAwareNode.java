package unnamed;

/** A modifier node told when its layout node is placed and when it gets a new measured size. */
public interface PlacementAwareNode {
    void onPlaced(Coordinates coordinates);

    /** Packed int size of the coordinator the node belongs to, after each measure. */
    default void onRemeasured(long size) {
    }
}
