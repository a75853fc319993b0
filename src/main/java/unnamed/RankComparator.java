/*
 * Orders RankedNode objects by the int that the ObjectIntMap holds for each node's item.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator
    implements Comparator {
    public final int kind;
    public final ObjectIntMap key;

    public RankComparator(ObjectIntMap key, int n) {
        this.kind = n;
        this.key = key;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be RankedNode, otherwise the casts throw ClassCastException.
        RankedNode nodeA = (RankedNode) a;
        RankedNode nodeB = (RankedNode) b;

        ObjectIntMap key = this.key;

        Object value = nodeA.item;

        Object other = nodeB.item;

        int valueA = key.getInt(value);
        int valueB = key.getInt(other);
        // Kinds 0 and 1 sort ascending, every other kind descending.
        switch (this.kind) {
            case 0:
            case 1:
                return PathUtils.compareValues(valueA, valueB);
            default:
                return PathUtils.compareValues(valueB, valueA);
        }
    }
}
