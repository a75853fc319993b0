/*
 * Holds every argument of one logsToolbarMenu call so that the call can be run again. The fields
 * are final, so each run of h replays the values from construction, in the same order, with the
 * composer it is given. The saved changed bits get their lowest bit forced on by way of
 * UiHelpers.mixBits.
 */
package unnamed;

/** Restart block of the logs toolbar menu (UiHelpers2.logsToolbarMenu) with the arguments it was called with. */
public final class LogsToolbarMenuRestart implements ShrunkSuspendFunction2 {
    private final boolean primaryEnabled;
    private final boolean secondaryEnabled;
    private final boolean tertiaryEnabled;
    private final boolean extraEnabled;
    private final ActionFunction onPrimary;
    private final ActionFunction onSecondary;
    private final ActionFunction onExtra;
    private final boolean visible;
    /**
     * This is the caller's changed mask as it was; the bit is forced on only when h passes it
     * back.
     */
    private final int changed;

    public LogsToolbarMenuRestart(boolean primaryEnabled, boolean secondaryEnabled, boolean tertiaryEnabled, boolean extraEnabled,
            ActionFunction onPrimary, ActionFunction onSecondary, ActionFunction onExtra, boolean visible, int changed) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
        this.extraEnabled = extraEnabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onExtra = onExtra;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpers2.logsToolbarMenu(primaryEnabled, secondaryEnabled, tertiaryEnabled, extraEnabled, onPrimary, onSecondary,
                onExtra, visible, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
