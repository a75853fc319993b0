package unnamed;

/**
 * The scroll range of a scrollable node on one axis, as accessibility reads it: the current value
 * and the largest one (both read when asked, since scrolling changes them), and whether scrolling
 * runs reversed.
 */
public final class ScrollAxisRange {
    /**
     * These are functions rather than numbers, so each read sees the current offset; a stored
     * number would go stale after scrolling.
     */
    public final ActionFunction value;
    public final ActionFunction maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(ActionFunction value, ActionFunction maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
