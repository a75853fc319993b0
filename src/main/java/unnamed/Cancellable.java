package unnamed;

/** Work that can be called off before it finishes. */
public interface Cancellable {
    /**
     * Returns nothing, so a caller cannot tell whether the work had already finished.
     */
    void cancel();
}
