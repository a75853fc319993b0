package unnamed;

/**
 * The state of content that appears and disappears: the transitions it enters and leaves with,
 * and its current full size (packed), which the exit keeps while the content shrinks away.
 */
public final class EnterExitState {
    public final EnterExitTransition enter;
    public final EnterExitTransition exit;
    /**
     * Holds PackedLong.DEFAULT until the first measure.
     */
    public PackedLong currentSize = new PackedLong(PackedLong.DEFAULT);

    public EnterExitState(EnterExitTransition enter, EnterExitTransition exit) {
        this.enter = enter;
        this.exit = exit;
    }

    /** Records the size the content was last measured at. */
    public void onMeasured(long size) {
        // A new holder is made only when the size changes, so readers see a new object only then.
        if (currentSize.packedValue != size) {
            currentSize = new PackedLong(size);
        }
    }
}
