package unnamed;

/**
 * A guarded read of a file that does not exist.
 */
public final class ReadAbsent implements ReadResult {
    /**
     * The one instance: compare with == or instanceof.
     */
    public static final ReadAbsent INSTANCE = new ReadAbsent();

    private ReadAbsent() {
    }

    @Override
    public String toString() {
        return "ReadAbsent";
    }
}
