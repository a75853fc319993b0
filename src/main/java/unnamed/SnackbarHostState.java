package unnamed;

/** The snackbar host state of the shrunk screens: a MessageHostState made with new SnackbarHostState(). */
public final class SnackbarHostState extends MessageHostState {
    /**
     * Adds no state or behaviour of its own to MessageHostState.
     */
    public SnackbarHostState() {
        super();
    }
}
