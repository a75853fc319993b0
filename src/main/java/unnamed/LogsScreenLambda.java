/*
 * Packs two unrelated composable blocks into one ShrunkSuspendFunction2 and picks one by kind. The
 * first constructor fills only the dialog state and the confirm action. The second fills only the
 * title, message and changed bits. Each kind must therefore come from the constructor that set its
 * fields. h casts its first argument to a Composer and runs the chosen block, and any other kind
 * throws.
 */
package unnamed;

import com.zapret2.app.R;

/**
 * Kind 27: the clear-logs dialog's confirm button ("Clear"): closes the dialog, then clears. Kind
 * 28: the restart block of the logs screen's error placeholder (UiHelpers2.errorPlaceholder).
 */
public final class LogsScreenLambda implements ShrunkSuspendFunction2 {
    private final SnapshotMutableState showDialog;
    private final ActionFunction onConfirm;
    private final String title;
    private final String message;
    private final int changed;
    private final int kind;

    public LogsScreenLambda(SnapshotMutableState showDialog, int kind, ActionFunction onConfirm) {
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
        this.title = null;
        this.message = null;
        this.changed = 0;
        this.kind = kind;
    }

    public LogsScreenLambda(String title, String message, int changed, int kind) {
        this.showDialog = null;
        this.onConfirm = null;
        this.title = title;
        this.message = message;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 27:
                ScreenWidgets.textButton(StringResources.get(R.string.action_clear, composer), true, () -> {
                    // The dialog flag is cleared before onConfirm runs, so the dialog has already
                    // been told to close even if the clear action throws.
                    UiHelpers2.setBooleanState(showDialog, false);
                    onConfirm.invoke();
                    return kotlin.Unit.INSTANCE;
                }, composer);
                break;
            case 28:
                // The saved changed bits are passed on with their lowest bit forced on, through
                // UiHelpers.mixBits.
                UiHelpers2.errorPlaceholder(title, message, composer, UiHelpers.mixBits(changed | 1));
                break;
            default:
                throw new IllegalStateException("LogsScreenLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
