/*
 * Draws a confirm dialog's text button showing the label and running onConfirm each time it is
 * composed. Only kind 0 is handled.
 */
package unnamed;

/** A confirm dialog's confirm button (kind 0): its label, running onConfirm. */
public final class ConfirmButtonContent implements ShrunkSuspendFunction2 {
    private final ActionFunction onConfirm;
    private final String label;
    private final int kind;

    public ConfirmButtonContent(ActionFunction onConfirm, String label, int kind) {
        this.onConfirm = onConfirm;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        // Any other kind throws IllegalStateException while composing instead of drawing nothing.
        if (kind != 0) {
            throw new IllegalStateException("ConfirmButtonContent kind " + kind);
        }
        ScreenWidgets.textButton(label, true, onConfirm, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
