package unnamed;

/**
 * A guarded read that failed: the file was unsafe (not a private root-owned regular file, or too
 * large), unreadable, or the root shell was not available.
 */
public final class ReadFailed implements ReadResult {
    /**
     * The one instance; it carries no cause, so callers cannot tell which failure it was.
     */
    public static final ReadFailed INSTANCE = new ReadFailed();

    private ReadFailed() {
    }

    @Override
    public String toString() {
        return "ReadFailed";
    }
}
