/*
 * Composes refreshableContent again with the state, content and changed bits it captured, each
 * time the restart scope calls h with the composer.
 */
package unnamed;

/** Restart block of UiHelpers2.refreshableContent (kind 0): composes it again with the same arguments. */
public final class RefreshableContentRestart implements ShrunkSuspendFunction2 {
    private final SelectionMenuState state;
    private final ComposableLambdaHolder content;
    private final int changed;
    private final int kind;

    public RefreshableContentRestart(SelectionMenuState state, ComposableLambdaHolder content, int changed, int kind) {
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // As in the other restart blocks, the changed bits with their lowest bit set go through
        // UiHelpers.mixBits. This path runs whatever kind holds.
        UiHelpers2.refreshableContent(state, content, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
