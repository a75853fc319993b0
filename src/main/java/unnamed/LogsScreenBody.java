/*
 * invoke pads a full-size column and hands its content to body. body draws a row of three tab
 * chips, then fills the remaining height with either the command pane or the log tab, each in its
 * own replace group. Both panes share one refresh action that calls viewModel.refresh(true). The
 * copy and share actions capture the tab's text as it was at composition, so a tap acts on the
 * text currently shown. share is the only place that starts an activity, and it does so through
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zapret2.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The logs screen's scaffold body: the Command / Log / Warnings tab chips (a tap switches the tab
 * through the view model, which keeps it under "logs_tab"), then the command pane with its Copy /
 * Share / Refresh buttons (beside it on a wide window), or the log tab with its filter,
 * auto-scroll, buttons and lines. Copy puts the shown tab's text on the clipboard under its label;
 * Share sends it to the system chooser.
 */
public final class LogsScreenBody implements SlotContent {
    private final LogsUiState state;
    private final LogsViewModel viewModel;
    /**
     * Clipboard label for the command tab, while logsClipLabel is used for the main and warnings
     * tabs.
     */
    private final String commandClipLabel;
    /**
     * When true, the command pane and its buttons are placed side by side instead of stacked.
     */
    private final boolean wide;
    private final String logsClipLabel;
    private final Context context;
    private final String shareChooserTitle;

    public LogsScreenBody(LogsUiState state, LogsViewModel viewModel, String commandClipLabel, boolean wide, String logsClipLabel,
            Context context, String shareChooserTitle) {
        this.state = state;
        this.viewModel = viewModel;
        this.commandClipLabel = commandClipLabel;
        this.wide = wide;
        this.logsClipLabel = logsClipLabel;
        this.context = context;
        this.shareChooserTitle = shareChooserTitle;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changed) {
        Composer c = (Composer) composerArg;
        Modifier modifier = SizeModifiers.fillMaxSize;
        // The scaffold padding is applied only when it is a PaddingSpec; a further 16 and 8 dp
        // padding is always added.
        if (padding instanceof PaddingSpec) {
            modifier = SizeModifiers.padding(modifier, (PaddingSpec) padding);
        }
        modifier = SizeModifiers.padding(modifier, 16.0F, 8.0F, 0);
        ColumnLayout.column(modifier, Arrangement.spacedBy(8.0F), HorizontalAlignment.START, (Function2) (inner, flags) -> {
            body((Composer) inner);
            return Unit.INSTANCE;
        }, c);
        return Unit.INSTANCE;
    }

    private void body(Composer c) {
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.spacedBy(8.0F), VerticalAlignment.CENTER, (Function2) (inner, flags) -> {
            Composer row = (Composer) inner;
            tabChip(LogTab.COMMAND, R.string.logs_tab_command, row);
            tabChip(LogTab.MAIN, R.string.logs_tab_main, row);
            tabChip(LogTab.WARNINGS, R.string.logs_tab_warnings, row);
            return Unit.INSTANCE;
        }, c);
        ActionFunction refresh = () -> {
            viewModel.refresh(true);
            return Unit.INSTANCE;
        };
        // Weight 1 with fill takes the height left under the chip row for whichever pane follows.
        Modifier rest = ColumnScope.INSTANCE.weight(SizeModifiers.fillWidth, 1.0F, true);
        if (state.activeTab == LogTab.COMMAND) {
            c.startReplaceGroup(0x623031);
            String text = state.commandOutput;
            // Enabled only for a READY, non-blank command line with no copy block; this one flag
            // drives both Copy and Share.
            boolean ready = state.commandStatus == LoadStatus.READY && !StringUtils.isBlank(text) && !state.copyBlocked;
            ActionFunction copy = () -> {
                viewModel.copyToClipboard(commandClipLabel, text);
                return Unit.INSTANCE;
            };
            ActionFunction share = () -> share(text);
            // A wide window puts the pane first with weight 1 and the buttons beside it in
            // vertical form. Otherwise the buttons sit above the pane. In both cases Clear is null
            // and disabled.
            if (wide) {
                RowLayout.row(rest, Arrangement.spacedBy(16.0F), VerticalAlignment.TOP, (Function2) (inner, flags) -> {
                    Composer row = (Composer) inner;
                    UiHelpers2.logsPane(state, refresh, RowScope.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0F, true), row, 0);
                    UiHelpers2.logsActions(true, ready, ready, false, copy, share, null, refresh, row, 0);
                    return Unit.INSTANCE;
                }, c);
            } else {
                UiHelpers2.logsActions(false, ready, ready, false, copy, share, null, refresh, c, 0);
                UiHelpers2.logsPane(state, refresh, rest, c, 0);
            }
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x623032);
            // The main and warnings tabs share this branch; which log is shown depends on
            // state.activeTab.
            String text = state.logOutput;
            ShrunkLambdaFunction filter = value -> {
                LogsViewModelActions.setFilter(viewModel, (String) value);
                return Unit.INSTANCE;
            };
            ActionFunction toggle = () -> {
                LogsViewModelActions.toggleAutoScroll(viewModel);
                return Unit.INSTANCE;
            };
            ActionFunction copy = () -> {
                viewModel.copyToClipboard(logsClipLabel, text);
                return Unit.INSTANCE;
            };
            ActionFunction clear = () -> {
                LogsViewModelActions.clearLogs(viewModel);
                return Unit.INSTANCE;
            };
            // following is passed as true, and the rest modifier gives the content the remaining
            // height.
            UiHelpers2.logsContent(state, true, filter, toggle, copy, () -> share(text), refresh, clear, rest, c, 0);
            c.endReplaceGroup();
        }
    }

    private void tabChip(LogTab tab, int label, Composer c) {
        String text = StringResources.get(label, c);
        Function2 content = (inner, flags) -> {
            ScreenWidgets.text(text, null, null, (Composer) inner);
            return Unit.INSTANCE;
        };
        // The chip is selected when tab is the active tab; a tap runs an ActionRunner of kind 27
        // that holds the view model and this tab.
        Chips.FilterChip(state.activeTab == tab, new ActionRunner(viewModel, 27, tab), content, null, true, null, c, 0, 8 | 32);
    }

    /** Offers text to the apps that take plain text, through the chooser titled shareChooserTitle. */
    private Object share(String text) {
        // Blank text starts nothing, so the chooser never opens empty.
        if (StringUtils.isBlank(text)) {
            return Unit.INSTANCE;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, shareChooserTitle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
