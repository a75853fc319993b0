package unnamed;

/**
 * Something that is closed once the action run on it has finished (ConditionalCloser).
 */
public interface Resource {
    /**
     * Ends the resource's use once the action run on it has finished.
     */
    void close();
}
