package unnamed;

/**
 * Tabs of the logs screen: the service command line, the main log and the warnings log. The name
 * is kept under "logs_tab".
 */
public enum LogTab {
    /**
     * Stored by name under "logs_tab", so renaming a constant loses the saved tab.
     */
    COMMAND,
    MAIN,
    WARNINGS
}
