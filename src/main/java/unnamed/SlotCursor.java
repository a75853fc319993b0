package unnamed;

/**
 * A reader over a flat slot table (see SlotStore): the 5-int group records, the number of groups
 * and of slots, the node of each node group and the slots of each group. Closed after use; a
 * closed cursor reads nothing.
 */
public final class SlotCursor {
    /**
     * Not final because close() swaps in an empty array.
     */
    public int[] groups;
    public final int groupCount;
    public final int slotCount;
    private Object[] slots;
    private Object[] nodes;

    public SlotCursor(int[] groups, int groupCount, Object[] slots, Object[] nodes) {
        this.groups = groups;
        this.groupCount = groupCount;
        this.slotCount = slots.length;
        this.slots = slots;
        this.nodes = nodes;
    }

    public boolean isNode(int group) {
        // Field 1 of a record is the group's kind.
        return groups[group * 5 + 1] == SlotGroup.NODE;
    }

    public Object nodeAt(int group) {
        // Indexed by group; null for groups that emitted no node.
        return nodes[group];
    }

    public Object slotAt(int group, int slot) {
        // slot counts from the group's first slot and must stay below its slot count, or it reads
        // the next group's slots.
        return slots[SlotIndexes.dataIndex(group, groups) + slot];
    }

    public int keyAt(int group) {
        return groups[group * 5];
    }

    public int parentOf(int group) {
        return groups[group * 5 + 2];
    }

    /**
     * After close any read throws ArrayIndexOutOfBoundsException, while groupCount and slotCount
     * keep their old values.
     */
    public void close() {
        groups = new int[0];
        slots = new Object[0];
        nodes = new Object[0];
    }
}
