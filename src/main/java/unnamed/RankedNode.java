package unnamed;

/** A laid-out node that RankComparator orders by the rank stored for its item. */
public class RankedNode {
    /**
     * The key the item's rank is stored under; it may be null.
     */
    public final Object item;

    public RankedNode(Object item) {
        this.item = item;
    }
}
