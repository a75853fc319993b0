package unnamed;

/** Follows a piece of work; source reports its progress once the work has started. */
public final class ProgressTracker {
    /**
     * Null before the work starts.
     */
    public ProgressSource source;
}
