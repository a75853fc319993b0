package unnamed;

/**
 * Thrown when a write to the module's storage is refused because writes are blocked (another
 * root operation holds them, or root access was withdrawn).
 */
public final class WriteBlockedException extends RuntimeException {
    /**
     * The exception is unchecked, so writers need not declare it.
     */
    public WriteBlockedException(String message) {
        super(message);
    }
}
