package unnamed;

/**
 * Load state of a log shown on the logs screen: not loaded yet, loading, shown, or failed.
 */
public enum LoadStatus {
    /**
     * IDLE is the state before any read has been asked for.
     */
    IDLE,
    LOADING,
    /**
     * Only READY lets the command pane's Copy and Share be enabled.
     */
    READY,
    ERROR
}
