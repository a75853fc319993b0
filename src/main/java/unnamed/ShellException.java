package unnamed;

/**
 * A root script that could not run to its end: the shell failure kind, and the root state it means.
 */
public final class ShellException extends RuntimeException {
    public final ShellError error;
    public final RootState rootState;

    public ShellException(ShellError error, boolean suStarted, String message, Throwable cause) {
        super(error + ": " + message, cause);
        this.error = error;
        // Worked out once from the failure kind and whether su started, so callers need not derive
        // it again.
        this.rootState = RootState.of(error, suStarted);
    }
}
