/*
 * Draws one of four bodies for the command tab from the logs UI state: progress while the command
 * is pending, an error placeholder, an empty placeholder, or the command lines in a scrolling
 * column. Each body sits in its own replace group with a distinct key, so a status change swaps
 * the whole body instead of reusing slots from another branch.
 */
package unnamed;

import com.zapret2.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The command tab's pane (kind 0, a box-scoped block): the command line the service runs, one
 * option a line in the monospace style, scrolled; a wavy progress bar while it is read, the error
 * placeholder when reading failed and the "no command" placeholder when the service has none.
 */
public final class CommandTabPane implements SlotContent {
    private final ActionFunction onRefresh;
    private final LogsUiState state;
    private final TypeStyle textStyle;
    private final int kind;

    public CommandTabPane(ActionFunction onRefresh, LogsUiState state, TypeStyle textStyle, int kind) {
        this.onRefresh = onRefresh;
        this.state = state;
        this.textStyle = textStyle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        // Only kind 0 has a body; any other value fails during composition rather than drawing
        // nothing.
        if (kind != 0) {
            throw new IllegalStateException("CommandTabPane kind " + kind);
        }
        Composer c = (Composer) composerArg;
        LoadStatus status = state.commandStatus;
        // IDLE counts as loading, so a read that has not started yet shows progress instead of the
        // empty placeholder.
        if (status == LoadStatus.LOADING || status == LoadStatus.IDLE) {
            c.startReplaceGroup(0x707a01);
            BoxLayout.box(SizeModifiers.fillMaxSize, Alignment.CENTER, false, (Function2) (inner, flags) -> {
                LinearWavyProgressIndicatorKt.LinearWavyProgressIndicator(EmptyModifier.INSTANCE, 0L, 0L, null, null, 0.0F, 1.0F, 0.0F, 0.0F,
                        (Composer) inner, 0);
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        } else if (status == LoadStatus.ERROR) {
            c.startReplaceGroup(0x707a02);
            UiHelpers2.errorPlaceholder(StringResources.get(R.string.logs_load_failed, c),
                    StringResources.get(R.string.logs_load_failed_body, c), c, 0);
            c.endReplaceGroup();
        } else if (StringUtils.isBlank(state.commandOutput)) {
            c.startReplaceGroup(0x707a03);
            UiHelpers2.noCommandPlaceholder(0, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x707a04);
            ScrollPosition scroll = Scrolling.rememberScrollState(c);
            // Padding is applied after verticalScroll, so the 16 inset scrolls with the lines
            // instead of shrinking the viewport.
            Modifier modifier = SizeModifiers.padding(Scrolling.verticalScroll(SizeModifiers.fillMaxSize, scroll, true), 16.0F);
            // String.split drops trailing empty pieces, so "a\nb\n" gives two lines, not three.
            String[] lines = state.commandOutput.split("\n");
            ColumnLayout.column(modifier, Arrangement.spacedBy(2.0F), HorizontalAlignment.START, (Function2) (inner, flags) -> {
                Composer column = (Composer) inner;
                for (int i = 0; i < lines.length; i++) {
                    // Each line's group is keyed by its index, so line i keeps its slot across
                    // recompositions.
                    column.startMovableGroup(0x707a05, i);
                    ScreenWidgets.text(lines[i], null, textStyle, column);
                    column.endMovableGroup();
                }
                return Unit.INSTANCE;
            }, c);
            c.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
