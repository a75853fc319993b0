package unnamed;

/**
 * Turns a service command's outcome into the message the control screen shows: the failure text
 * of a failed command, nothing for a success.
 */
public final class ServiceResults {
    private ServiceResults() {
    }

    public static ErrorMessage messageFor(CommandOutcome outcome) {
        // Blank or missing failure text is treated like a success, and the screen shows nothing.
        if (outcome.succeeded || outcome.message == null || outcome.message.trim().isEmpty()) {
            return null;
        }
        return new TextErrorMessage(outcome.message);
    }
}
