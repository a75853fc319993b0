package unnamed;

/** The shrunk files' argument check: a(message) refuses an argument with that message. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    /** Throws IllegalArgumentException with the message. */
    public static void a(String message) {
        // Always throws and never returns normally.
        throw new IllegalArgumentException(message);
    }
}
