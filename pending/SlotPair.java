package unnamed;

/**
 * Holds two SlotNode references.
 */
public final class SlotPair {
    public SlotNode primary;
    public SlotNode secondary;
}
