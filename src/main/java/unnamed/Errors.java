package unnamed;

/**
 * The name that the coroutine files and a few others give ErrorReporter: the same throw helpers,
 * reached through this class (Errors.illegalState, Errors.nothingValue...).
 */
public final class Errors extends ErrorReporter {
    /**
     * Private and only ever made with kind 0; the class is used only through its static helpers.
     */
    private Errors() {
    }
}
