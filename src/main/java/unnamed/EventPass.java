package unnamed;

/** The three passes of one pointer event through the hit nodes. */
public enum EventPass {
    /**
     * Ordinal and compareTo follow the declaration order, so reordering changes both.
     */
    Initial,
    Main,
    Final
}
