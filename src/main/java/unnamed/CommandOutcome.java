package unnamed;

/**
 * What a service command came to: whether the service reached the expected state, the action, the
 * last status read, the command's own shell result, and a failure message (null on success).
 */
public final class CommandOutcome {
    public final boolean succeeded;
    public final ServiceAction action;
    public final ServiceStatus status;
    public final ShellResult result;
    public final String message;

    public CommandOutcome(boolean succeeded, ServiceAction action, ServiceStatus status, ShellResult result, String message) {
        this.succeeded = succeeded;
        this.action = action;
        this.status = status;
        this.result = result;
        this.message = message;
    }

    /** Bit 4 of mask drops message for its default, null. */
    public CommandOutcome(boolean succeeded, ServiceAction action, ServiceStatus status, ShellResult result, String message, int mask) {
        // Bit 16 of mask forces message to null whatever was passed. The other bits are ignored.
        this(succeeded, action, status, result, (mask & 16) != 0 ? null : message);
    }

    @Override
    public String toString() {
        // status is left out of the text.
        return "CommandOutcome(succeeded=" + succeeded + ", action=" + action + ", message=" + message + ", result=" + result + ")";
    }
}
