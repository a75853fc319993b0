package unnamed;

import java.util.ArrayList;

/**
 * A flat view of a composition's slot table, as the source trace reads it: each opening of a
 * cursor lays the group tree out in pre-order as 5-int records (key, kind, parent index, size with
 * descendants, start of its slots) over one array of all slots; groupCount is the number of groups
 * at the last opening.
 */
public final class SlotStore {
    public final Composition composition;
    public int groupCount;

    public SlotStore(Composition composition) {
        this.composition = composition;
    }

    public SlotCursor openCursor() {
        ArrayList<SlotGroup> order = new ArrayList<>();
        // Pre-order keeps each group's descendants right after it, so a record's index is its
        // position in this list.
        collect(composition.root, order);
        int[] groups = new int[order.size() * 5];
        ArrayList<Object> slots = new ArrayList<>();
        Object[] nodes = new Object[order.size()];
        for (int i = 0; i < order.size(); i++) {
            SlotGroup group = order.get(i);
            groups[i * 5] = group.key;
            groups[i * 5 + 1] = group.kind;
            // Parents always come earlier; the root gets -1. indexOf scans the list, so this step
            // is quadratic in the group count.
            groups[i * 5 + 2] = group.parent == null ? -1 : order.indexOf(group.parent);
            // Counts the group itself: a leaf is 1, a group with two leaf children 3.
            groups[i * 5 + 3] = size(group);
            // Read before this group's slots are added: a first group with 2 slots starts at 0,
            // the next at 2.
            groups[i * 5 + 4] = slots.size();
            slots.addAll(group.slots);
            nodes[i] = group.node;
        }
        // Updated only here, so it describes the last opened cursor.
        groupCount = order.size();
        return new SlotCursor(groups, order.size(), slots.toArray(), nodes);
    }

    private static void collect(SlotGroup group, ArrayList<SlotGroup> out) {
        out.add(group);
        for (SlotGroup child : group.children) {
            collect(child, out);
        }
    }

    /**
     * Recomputed for every group, walking each subtree again.
     */
    private static int size(SlotGroup group) {
        int size = 1;
        for (SlotGroup child : group.children) {
            size += size(child);
        }
        return size;
    }
}
