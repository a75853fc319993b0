package unnamed;

import java.util.List;

/**
 * The logs list's auto-scroll effect, keyed on the line count, the auto-scroll setting and
 * following: with auto-scroll on and following, once loaded, the list jumps to its last line.
 */
public final class LogsAutoScrollEffect implements ShrunkSuspendFunction2 {
    private final LogsUiState state;
    private final List lines;
    private final boolean loading;
    private final boolean following;
    private final ScrollableState listState;

    public LogsAutoScrollEffect(LogsUiState state, List lines, boolean loading, boolean following, ScrollableState listState,
            kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.lines = lines;
        this.loading = loading;
        this.following = following;
        this.listState = listState;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        // All four must hold: an empty list has no end to reach, and scrolling while loading would
        // aim at a stale end.
        if (state.autoScroll && following && !loading && !lines.isEmpty()) {
            ScrollPosition position = (ScrollPosition) listState;
            // getMaxValue is the bottom of the column, so the last line comes into view.
            position.scrollTo(position.getMaxValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
