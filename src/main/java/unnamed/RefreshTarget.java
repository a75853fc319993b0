package unnamed;

/**
 * Something whose shown content can be brought up to date on request (DeferredAction runs
 * refresh() when its deferred turn comes).
 */
public interface RefreshTarget {
    /** Re-reads or redraws what the target shows. */
    void refresh();
}
