package unnamed;

/** Index arithmetic over the 5-int group records of a flat slot table. */
public final class SlotIndexes {
    private SlotIndexes() {
    }

    /** Where the group's slots start in the slot array (field 4 of its record). */
    public static int dataIndex(int group, int[] groups) {
        // Group 2's slot start is groups[14].
        return groups[group * 5 + 4];
    }
}
