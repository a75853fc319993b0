package unnamed;

/**
 * Restart block of a screen composable taking only its changed bits: kind 11 the logs screen's
 * "no command" placeholder, kind 13 the logs screen.
 */
public final class LogsScreenRestart implements ShrunkSuspendFunction2 {
    private final int changed;
    private final int kind;

    public LogsScreenRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Both kinds take the same flags: the stored changed bits with bit 1 set, then mixed.
        int flags = UiHelpers.mixBits(changed | 1);
        switch (kind) {
            case 11:
                UiHelpers2.noCommandPlaceholder(flags, (Composer) composer);
                break;
            case 13:
                UiHelpers2.logsScreen(flags, (Composer) composer);
                break;
            default:
                // Only kinds 11 and 13 exist; any other kind throws.
                throw new IllegalStateException("LogsScreenRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
