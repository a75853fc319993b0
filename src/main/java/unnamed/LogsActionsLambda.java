/*
 * h does one of two things, chosen by restart. With restart false, set by the eight-argument
 * constructor, it draws the buttons in a fixed order: Copy, Share, Refresh, then Clear. With
 * restart true, set by the nine-argument constructor, it calls UiHelpers2.logsActions again with
 * all stored values. vertical is only passed on in restart mode; the drawing path does not use it.
 * Refresh is always enabled, and the Clear button exists only when onClear is not null.
 */
package unnamed;

import com.zapret2.app.R;

/**
 * The logs screen's action buttons (made with the actions first): Copy, Share, Refresh and, when
 * the tab has a log to empty, Clear, each a text button; Copy and Share follow their flags, Clear
 * the third one. Made with the changed bits last: the restart block of UiHelpers2.logsActions.
 */
public final class LogsActionsLambda implements ShrunkSuspendFunction2 {
    private final boolean vertical;
    private final boolean copyEnabled;
    private final boolean shareEnabled;
    private final boolean clearEnabled;
    private final ActionFunction onCopy;
    private final ActionFunction onShare;
    private final ActionFunction onClear;
    private final ActionFunction onRefresh;
    private final int changed;
    /**
     * Fixed by the constructor that was used: false for the drawing block, true for the restart
     * block.
     */
    private final boolean restart;

    /**
     * The argument order here interleaves each action with its flag, unlike the restart
     * constructor. changed stays 0 because this form never uses it.
     */
    public LogsActionsLambda(boolean vertical, ActionFunction onCopy, boolean copyEnabled, ActionFunction onShare, boolean shareEnabled,
            ActionFunction onClear, ActionFunction onRefresh, boolean clearEnabled) {
        this.vertical = vertical;
        this.copyEnabled = copyEnabled;
        this.shareEnabled = shareEnabled;
        this.clearEnabled = clearEnabled;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.changed = 0;
        this.restart = false;
    }

    public LogsActionsLambda(boolean vertical, boolean copyEnabled, boolean shareEnabled, boolean clearEnabled, ActionFunction onCopy,
            ActionFunction onShare, ActionFunction onClear, ActionFunction onRefresh, int changed) {
        this.vertical = vertical;
        this.copyEnabled = copyEnabled;
        this.shareEnabled = shareEnabled;
        this.clearEnabled = clearEnabled;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            // Calls again with the stored changed bits with the lowest bit set, passed through
            // UiHelpers.mixBits.
            UiHelpers2.logsActions(vertical, copyEnabled, shareEnabled, clearEnabled, onCopy, onShare, onClear, onRefresh,
                    composer, UiHelpers.mixBits(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        ScreenWidgets.textButton(StringResources.get(R.string.action_copy, composer), copyEnabled, onCopy, composer);
        ScreenWidgets.textButton(StringResources.get(R.string.action_share, composer), shareEnabled, onShare, composer);
        ScreenWidgets.textButton(StringResources.get(R.string.action_refresh, composer), true, onRefresh, composer);
        // The replace group keeps the optional Clear button's slots apart from the three buttons
        // that are always there.
        composer.startReplaceGroup(0x787a30);
        // A null onClear means no Clear button at all; the command tab in LogsScreenBody passes
        // null.
        if (onClear != null) {
            ScreenWidgets.textButton(StringResources.get(R.string.action_clear, composer), clearEnabled, onClear, composer);
        }
        composer.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }
}
