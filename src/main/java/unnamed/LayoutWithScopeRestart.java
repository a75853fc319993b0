/*
 * Re-runs UiHelpers2.layoutWithScope with the stored modifier, measure block and change bits when
 * composition restarts this group, using the composer it is handed.
 */
package unnamed;

/** Restart block of a layout over a measure block (UiHelpers2.layoutWithScope, kind 0). */
public final class LayoutWithScopeRestart implements ShrunkSuspendFunction2 {
    private final Modifier modifier;
    private final ShrunkSuspendFunction2 block;
    private final int changed;
    private final int kind;

    public LayoutWithScopeRestart(Modifier modifier, ShrunkSuspendFunction2 block, int changed, int kind) {
        this.modifier = modifier;
        this.block = block;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Only kind 0 is handled; any other kind throws instead of composing.
        if (kind != 0) {
            throw new IllegalStateException("LayoutWithScopeRestart kind " + kind);
        }
        // The stored change bits are passed through UiHelpers.mixBits with their lowest bit set.
        UiHelpers2.layoutWithScope(modifier, block, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
