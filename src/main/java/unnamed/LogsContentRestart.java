/*
 * Holds every argument of one UiHelpers2.logsContent call, so that calling h recomposes the logs
 * tab content with the same state, callbacks and modifier. Only the changed bits are altered
 * before the call.
 */
package unnamed;

/** Restart block of the logs tab content (UiHelpers2.logsContent) with the arguments it was called with. */
public final class LogsContentRestart implements ShrunkSuspendFunction2 {
    private final LogsUiState state;
    private final boolean following;
    private final ShrunkLambdaFunction onFilterChange;
    private final ActionFunction onToggleAutoScroll;
    private final ActionFunction onCopy;
    private final ActionFunction onShare;
    private final ActionFunction onRefresh;
    private final ActionFunction onClear;
    private final Modifier modifier;
    /**
     * The caller's changed bits; on restart the lowest bit is set before UiHelpers.mixBits is
     * applied.
     */
    private final int changed;

    public LogsContentRestart(LogsUiState state, boolean following, ShrunkLambdaFunction onFilterChange, ActionFunction onToggleAutoScroll,
            ActionFunction onCopy, ActionFunction onShare, ActionFunction onRefresh, ActionFunction onClear,
            Modifier modifier, int changed) {
        this.state = state;
        this.following = following;
        this.onFilterChange = onFilterChange;
        this.onToggleAutoScroll = onToggleAutoScroll;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.onClear = onClear;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpers2.logsContent(state, following, onFilterChange, onToggleAutoScroll, onCopy, onShare, onRefresh, onClear,
                modifier, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
