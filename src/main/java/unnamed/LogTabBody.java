/*
 * Draws one log tab: a full-size column whose children come from body. body places the filter
 * field and the auto-scroll row first, then the buttons, then exactly one lower area. That area is
 * chosen in the order loading, failed, blank, otherwise the lines, so a loading flag hides any
 * error or lines. Each lower branch sits in its own replace group, so switching branches swaps
 * whole groups rather than reusing another branch's slots. The flags and the filtered lines are
 * worked out by the caller; this class only reads them.
 */
package unnamed;

import com.zapret2.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A log tab's body (a box-scoped block): the filter field (its hint while empty), the auto-scroll
 * row, the Copy / Share / Refresh / Clear buttons (Clear opens the confirmation), then the lines
 * that pass the filter in the monospace style, scrolled by the list state; a wavy progress bar while
 * loading, the error placeholder when reading failed, and the empty / no-match / no-warnings
 * placeholder when nothing is left to show.
 */
public final class LogTabBody implements SlotContent {
    /**
     * Read for the filter text, autoScroll, logOutput, copyBlocked and activeTab. The loading,
     * failed and blank flags come in separately.
     */
    private final LogsUiState state;
    private final ActionFunction onCopy;
    private final ActionFunction onShare;
    private final ActionFunction onRefresh;
    /**
     * The Clear button only sets this to true; emptying the log is left to whatever handles the
     * dialog.
     */
    private final SnapshotMutableState showClearDialog;
    private final ShrunkLambdaFunction onFilterChange;
    private final ActionFunction onToggleAutoScroll;
    private final String autoScrollLabel;
    private final String autoScrollState;
    /**
     * loading, failed and blank are tested in that order in body, so only the first true one takes
     * effect.
     */
    private final boolean loading;
    private final boolean failed;
    private final boolean blank;
    private final ScrollableState listState;
    /**
     * Already filtered. Each element is drawn as one text line, cast to String.
     */
    private final List visibleLines;
    private final TypeStyle textStyle;

    public LogTabBody(LogsUiState state, ActionFunction onCopy, ActionFunction onShare, ActionFunction onRefresh, SnapshotMutableState showClearDialog,
            ShrunkLambdaFunction onFilterChange, ActionFunction onToggleAutoScroll, String autoScrollLabel, String autoScrollState,
            boolean loading, boolean failed, boolean blank, ScrollableState listState, List visibleLines, TypeStyle textStyle) {
        this.state = state;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.showClearDialog = showClearDialog;
        this.onFilterChange = onFilterChange;
        this.onToggleAutoScroll = onToggleAutoScroll;
        this.autoScrollLabel = autoScrollLabel;
        this.autoScrollState = autoScrollState;
        this.loading = loading;
        this.failed = failed;
        this.blank = blank;
        this.listState = listState;
        this.visibleLines = visibleLines;
        this.textStyle = textStyle;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer c = (Composer) composerArg;
        // The box-scope argument is unused; everything goes into a full-size column with 8 dp
        // between children.
        ColumnLayout.column(SizeModifiers.fillMaxSize, Arrangement.spacedBy(8.0F), HorizontalAlignment.START,
                (Function2) (inner, flags) -> {
                    body((Composer) inner);
                    return Unit.INSTANCE;
                }, c);
        return Unit.INSTANCE;
    }

    private void body(Composer c) {
        ThemeValues theme = ThemeLocals.current(c);
        String hint = StringResources.get(R.string.logs_filter_hint, c);
        Modifier fieldBox = SizeModifiers.fillWidth.then(new BackgroundElement(theme.colors.surfaceContainerHighest, Shapes.DEFAULT));
        // The field and the hint share one box aligned to the start edge with the same 12 dp
        // padding. Because the hint is drawn after the field, it lies over the empty field.
        BoxLayout.box(fieldBox, Alignment.CENTER_START, false, (Function2) (inner, flags) -> {
            Composer box = (Composer) inner;
            TextFields.stringField(state.filter, onFilterChange, SizeModifiers.padding(SizeModifiers.fillWidth, 12.0F, 12.0F, 0),
                    theme.typography.bodyLarge, true, false, true, 1, null, box, 0);
            // The hint is optional, so it gets its own replace group; its presence then does not
            // shift the slots that follow.
            box.startReplaceGroup(0x717a01);
            if (state.filter.isEmpty()) {
                ScreenWidgets.text(hint, SizeModifiers.padding(EmptyModifier.INSTANCE, 12.0F, 12.0F, 0), theme.typography.bodyLarge, box);
            }
            box.endReplaceGroup();
            return Unit.INSTANCE;
        }, c);
        // The row's new checked value is ignored; the callback only flips auto-scroll through
        // onToggleAutoScroll.
        ShrunkLambdaFunction toggle = checked -> onToggleAutoScroll.invoke();
        UiHelpers2.toggleRow(autoScrollLabel, autoScrollState, state.autoScroll, toggle, null, true, c, 0);
        // Copy and Share need loaded, non-failed, non-blank output and no copy block. For example,
        // loaded text while copyBlocked is true leaves both disabled.
        boolean ready = !loading && !failed && !StringUtils.isBlank(state.logOutput) && !state.copyBlocked;
        ActionFunction askClear = () -> {
            UiHelpers2.setBooleanState(showClearDialog, true);
            return Unit.INSTANCE;
        };
        // Clear, the third flag, needs only no load and no copy block, so it stays enabled even
        // when the log text is blank.
        UiHelpers2.logsActions(false, ready, ready, !loading && !state.copyBlocked, onCopy, onShare, askClear, onRefresh, c, 0);
        // A weight of 1 with fill gives the lower area all the height left under the controls.
        Modifier rest = ColumnScope.INSTANCE.weight(SizeModifiers.fillWidth, 1.0F, true);
        if (loading) {
            c.startReplaceGroup(0x717a02);
            BoxLayout.box(rest, Alignment.CENTER, false, (Function2) (inner, flags) -> {
                LinearWavyProgressIndicatorKt.LinearWavyProgressIndicator(EmptyModifier.INSTANCE, 0L, 0L, null, null, 0.0F, 1.0F, 0.0F, 0.0F,
                        (Composer) inner, 0);
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        } else if (failed) {
            c.startReplaceGroup(0x717a03);
            BoxLayout.box(rest, Alignment.TOP_CENTER, false, (Function2) (inner, flags) -> {
                UiHelpers2.errorPlaceholder(StringResources.get(R.string.logs_load_failed, (Composer) inner),
                        StringResources.get(R.string.logs_load_failed_body, (Composer) inner), (Composer) inner, 0);
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        } else if (blank) {
            c.startReplaceGroup(0x717a04);
            // Worked out outside the box lambda so the placeholder can pick between the empty,
            // no-match and no-warnings text.
            boolean filtered = !state.filter.isEmpty();
            boolean warningsOnly = state.activeTab == LogTab.WARNINGS;
            BoxLayout.box(rest, Alignment.TOP_CENTER, false, (Function2) (inner, flags) -> {
                UiHelpers2.emptyLogsPlaceholder(filtered, warningsOnly, (Composer) inner, 0);
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x717a05);
            // listState must be a ScrollPosition for this cast; the column's vertical scroll is
            // driven by it.
            Modifier scrolled = Scrolling.verticalScroll(rest, (ScrollPosition) listState, true);
            ColumnLayout.column(scrolled, Arrangement.spacedBy(2.0F), HorizontalAlignment.START, (Function2) (inner, flags) -> {
                Composer column = (Composer) inner;
                for (int i = 0; i < visibleLines.size(); i++) {
                    // Each line sits in a movable group keyed by its index i.
                    column.startMovableGroup(0x717a06, i);
                    ScreenWidgets.text((String) visibleLines.get(i), null, textStyle, column);
                    column.endMovableGroup();
                }
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        }
    }
}
