package unnamed;

/**
 * Whether the app has a working root shell, and if not, why. The order is relied upon: the control
 * screen maps failures by ordinal (GRANTED first, then DENIED .. OPERATION_BUSY).
 */
public enum RootState {
    /**
     * Keep this order, since ordinals carry meaning: inserting or moving a constant changes how
     * failures are mapped.
     */
    GRANTED,
    /** su ran but refused to give a root shell. */
    DENIED,
    /** There is no su to run (no root manager). */
    MANAGER_UNAVAILABLE,
    /** The root shell failed or died. */
    SHELL_FAILURE,
    /** The root shell or a command in it did not answer in time. */
    TIMEOUT,
    /** Another root operation held the shell too long. */
    OPERATION_BUSY;

    /** The root state that a shell failure stands for. */
    public static RootState of(ShellError error, boolean suStarted) {
        switch (error) {
            case QUEUE_BUSY:
                return OPERATION_BUSY;
            case SHELL_UNAVAILABLE:
                // Whether su started tells a refusal (DENIED) from having no su at all.
                return suStarted ? DENIED : MANAGER_UNAVAILABLE;
            case COMMAND_TIMEOUT:
            case TRANSPORT_TIMEOUT:
                return TIMEOUT;
            // Every other error counts as a shell failure.
            default:
                return SHELL_FAILURE;
        }
    }
}
