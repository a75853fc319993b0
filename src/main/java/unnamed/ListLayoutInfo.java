package unnamed;

import java.util.List;

/** What a lazy list's last layout showed: its visible items in order. */
public final class ListLayoutInfo {
    public final List visibleItems;

    /**
     * The list is kept as given, in the order of the visible items.
     */
    public ListLayoutInfo(List visibleItems) {
        this.visibleItems = visibleItems;
    }
}
