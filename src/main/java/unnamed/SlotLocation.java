package unnamed;

/** Where a value sits in a flat slot table: its group, and its slot in the group (null: the group's node). */
public final class SlotLocation {
    public final int group;
    /**
     * Boxed so that null can stand for the group's node.
     */
    public final Integer slot;

    public SlotLocation(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
