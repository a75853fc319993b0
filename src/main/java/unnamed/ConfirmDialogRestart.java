/*
 * Keeps the arguments of a confirm dialog call so the dialog can be composed again with the same
 * arguments.
 */
package unnamed;

/** Restart block of a confirm dialog (UiHelpers2.confirmDialog) with the arguments it was called with. */
public final class ConfirmDialogRestart implements ShrunkSuspendFunction2 {
    private final String title;
    private final String message;
    private final String confirmLabel;
    private final ActionFunction onConfirm;
    private final ActionFunction onDismiss;
    /**
     * The changed flags of the first call, reused on every recomposition.
     */
    private final int changed;

    public ConfirmDialogRestart(String title, String message, String confirmLabel, ActionFunction onConfirm, ActionFunction onDismiss,
            int changed) {
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Bit 0 is set in changed before mixBits, so the call counts as forced. The second
        // argument passed to h is ignored.
        UiHelpers2.confirmDialog(title, message, confirmLabel, onConfirm, onDismiss, (Composer) composer,
                UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
