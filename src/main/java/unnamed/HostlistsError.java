package unnamed;

/**
 * Why the hostlists could not be read: no root access at all, or a root command that failed.
 */
public enum HostlistsError {
    /**
     * Selects the root-unavailable error state; the other value shows the load error.
     */
    ROOT_ACCESS_UNAVAILABLE,
    ROOT_COMMAND_FAILED
}
