/*
 * Keeps the arguments of one emptyLogsPlaceholder call so that h can run that call again with the
 * composer it is given.
 */
package unnamed;

/** Restart block of the logs screen's empty placeholder (UiHelpers2.emptyLogsPlaceholder). */
public final class EmptyLogsPlaceholderRestart implements ShrunkSuspendFunction2 {
    private final int changed;
    private final boolean filtered;
    private final boolean warningsOnly;

    public EmptyLogsPlaceholderRestart(int changed, boolean filtered, boolean warningsOnly) {
        this.changed = changed;
        this.filtered = filtered;
        this.warningsOnly = warningsOnly;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // The second argument of h is never read; changed gets its lowest bit set before
        // UiHelpers.mixBits turns it into the bits passed on.
        UiHelpers2.emptyLogsPlaceholder(filtered, warningsOnly, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
