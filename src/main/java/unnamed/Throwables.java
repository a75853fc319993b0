package unnamed;

/** Throwable helpers of the coroutine layer. */
public final class Throwables {
    private Throwables() {
    }

    /**
     * Adds the diagnostic that trace builds (a SourceTrace) to exception as a suppressed one, once:
     * an exception that already carries one keeps it.
     */
    public static void attach(Throwable exception, ActionFunction trace) {
        // An existing SourceTrace is looked for before trace runs, so the diagnostic is built at
        // most once per exception.
        for (Throwable suppressed : exception.getSuppressed()) {
            if (suppressed instanceof SourceTrace) {
                return;
            }
        }
        Object diagnostic = trace.invoke();
        // A result that is not a Throwable is dropped.
        if (diagnostic instanceof Throwable) {
            exception.addSuppressed((Throwable) diagnostic);
        }
    }

    /** Throws exception as it is, checked or not (as Kotlin code throws it); declared to return for `throw rethrow(e)`. */
    public static RuntimeException rethrow(Throwable exception) {
        // Erasure turns the cast to T into no check, so a checked exception escapes without a
        // throws clause.
        Throwables.<RuntimeException>throwUnchecked(exception);
        // This is never reached. It exists only so callers can write throw rethrow(e).
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
