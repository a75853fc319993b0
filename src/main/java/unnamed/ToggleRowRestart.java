/*
 * Stores title, summary, checked state, callback, modifier, enabled flag and changed word as
 * given. h passes them back to the row composable in the same order, together with the composer it
 * receives.
 */
package unnamed;

/** Restart block of a toggle row (UiHelpers2.toggleRow) with the arguments it was called with. */
public final class ToggleRowRestart implements ShrunkSuspendFunction2 {
    private final String title;
    private final String summary;
    private final boolean checked;
    private final ShrunkLambdaFunction onCheckedChange;
    private final Modifier modifier;
    private final boolean enabled;
    private final int changed;

    public ToggleRowRestart(String title, String summary, boolean checked, ShrunkLambdaFunction onCheckedChange, Modifier modifier, boolean enabled,
            int changed) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Only the changed word is altered here: bit 0 is set before UiHelpers.mixBits, and every
        // other argument goes through as captured.
        UiHelpers2.toggleRow(title, summary, checked, onCheckedChange, modifier, enabled, (Composer) composer,
                UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
