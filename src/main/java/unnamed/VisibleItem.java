package unnamed;

/** One item of a lazy list that the last layout showed: its index in the list. */
public final class VisibleItem {
    public final int index;

    /**
     * The index is stored as given, with no check against the list's size.
     */
    public VisibleItem(int index) {
        this.index = index;
    }
}
