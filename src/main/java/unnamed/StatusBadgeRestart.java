/*
 * Calls UiHelpers2.renderStatusBadge again with the status and click handler captured at
 * construction whenever the composer invokes h; the second argument is ignored.
 */
package unnamed;

/** Restart block of UiHelpers2.renderStatusBadge (kind 0): composes it again with the same arguments. */
public final class StatusBadgeRestart implements ShrunkSuspendFunction2 {
    private final TextFieldSelectionState status;
    private final ComposableLambdaHolder onClick;
    private final int changed;
    private final int kind;

    public StatusBadgeRestart(TextFieldSelectionState status, ComposableLambdaHolder onClick, int changed, int kind) {
        this.status = status;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // The stored changed bits get bit 0 set before UiHelpers.mixBits passes them on.
        UiHelpers2.renderStatusBadge(status, onClick, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
