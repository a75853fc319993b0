/*
 * Holds every argument of one AboutScreenKt.StrategyCard call so that the call can be repeated
 * unchanged, with the composer as the only input that differs between runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AboutScreenKt.StrategyCard with the same arguments when its restart scope recomposes. */
public final class StrategyCardRestart implements Function2<Object, Object, Object> {
    private final StrategyEntry entry;
    private final int index;
    private final boolean expanded;
    private final LambdaFunction onToggle;
    private final ActionFunction onOpen;
    private final LambdaFunction onArgumentSelect;
    private final ActionFunction onEdit;
    private final ActionFunction onCopy;
    private final ActionFunction onMore;
    /**
     * These are the flags of the original call; invoke sets their lowest bit and passes them
     * through UiHelpers.mixBits before repeating the call.
     */
    private final int changed;

    public StrategyCardRestart(StrategyEntry entry, int index, boolean expanded, LambdaFunction onToggle,
            ActionFunction onOpen, LambdaFunction onArgumentSelect, ActionFunction onEdit, ActionFunction onCopy,
            ActionFunction onMore, int changed) {
        this.entry = entry;
        this.index = index;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onOpen = onOpen;
        this.onArgumentSelect = onArgumentSelect;
        this.onEdit = onEdit;
        this.onCopy = onCopy;
        this.onMore = onMore;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AboutScreenKt.StrategyCard(entry, index, expanded, onToggle, onOpen, onArgumentSelect, onEdit, onCopy, onMore,
                (Composer) composer, UiHelpers.mixBits(changed | 1));
        return Unit.INSTANCE;
    }
}
