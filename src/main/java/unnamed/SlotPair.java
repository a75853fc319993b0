package unnamed;

/**
 * Holds two IntState references.
 */
public final class SlotPair {
    public IntState primary;
    public IntState secondary;
}
