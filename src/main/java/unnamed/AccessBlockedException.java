package unnamed;

/**
 * A privileged change that was refused before it ran, because the module is about to be removed or
 * replaced (its removal or update is pending until the next reboot).
 */
public final class AccessBlockedException extends RuntimeException {
    /**
     * Unchecked, so it passes through callers that do not declare it.
     */
    public AccessBlockedException(String message) {
        super(message);
    }
}
