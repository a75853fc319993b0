package unnamed;

/**
 * Metadata group of an empty hash map: one word whose low byte is the end sentinel and whose
 * other bytes mark empty slots.
 */
public final class EmptyGroup {
    /**
     * A static shared array. Writing into it would change the group for every reader.
     */
    public static final long[] a = new long[] {0x80808080808080FFL};

    private EmptyGroup() {
    }
}
