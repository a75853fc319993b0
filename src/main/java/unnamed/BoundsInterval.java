package unnamed;

/**
 * A run of lazy list items, by index from start to end (both included), that a beyond-bounds
 * layout keeps composed and asks about (LazyListLayoutNode.hasItemsBeyondBounds).
 */
public final class BoundsInterval {
    public final int start;
    public final int end;

    public BoundsInterval(int start, int end) {
        // Rejects negative starts and reversed runs; start == end is a one-item interval, e.g. [3,
        // 3].
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("Invalid interval [" + start + ", " + end + "]");
        }
        this.start = start;
        this.end = end;
    }
}
