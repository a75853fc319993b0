/*
 * Keeps the eight arguments of one tooltip box call, the defaults mask among them, so that h can
 * rebuild the box with the composer it is handed.
 */
package unnamed;

/** Restart block of TooltipComposables.c (the tooltip box): composes it again with the same arguments. */
public final class TooltipBoxRestart implements ShrunkSuspendFunction2 {
    private final TipPositioner positionProvider;
    private final ComposableLambdaHolder tooltip;
    private final TipState state;
    private final Modifier modifier;
    private final boolean focusable;
    private final ShrunkSuspendFunction2 content;
    private final int changed;
    private final int defaults;

    public TooltipBoxRestart(TipPositioner positionProvider, ComposableLambdaHolder tooltip, TipState state, Modifier modifier, boolean focusable,
            ShrunkSuspendFunction2 content, int changed, int defaults) {
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.focusable = focusable;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // defaults is passed unmixed, so an omitted modifier stays omitted on replay and the box
        // again puts EmptyModifierAlias.a in its place; only changed has bit 0 set and goes
        // through UiHelpers.mixBits.
        TooltipComposables.c(positionProvider, tooltip, state, modifier, focusable, content, (Composer) composer, UiHelpers.mixBits(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
