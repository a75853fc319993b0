package unnamed;

/**
 * Two dialog blocks: kind 0 a dialog window's body (the latest content held in a state), kind 3
 * the clear-logs dialog's dismiss button (hide the dialog).
 */
public final class DialogContentBlock implements ShrunkSuspendFunction2 {
    private final SnapshotMutableState holder;
    private final int kind;

    public DialogContentBlock(SnapshotMutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function2) holder.getValue()).invoke(composer, 0);
                break;
            case 3:
                ScreenWidgets.textButton(StringResourceHelpers.G(com.zapret2.app.R.string.action_cancel, composer), true, () -> {
                    // For kind 3, holder is the dialog's visibility flag; setting it false hides
                    // the dialog.
                    holder.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }, composer);
                break;
            default:
                // Only kinds 0 and 3 are defined.
                throw new IllegalStateException("DialogContentBlock kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
