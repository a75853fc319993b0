/*
 * Runs the window update for a dialog call site. It hands the call site's current dismiss handler,
 * properties and layout direction to the DialogWrapper it holds.
 */
package unnamed;

/** After each composition of a dialog call site (kind 0): the window takes its latest handler, properties and direction. */
public final class DialogUpdateAction implements ActionFunction {
    private final DialogWrapper dialog;
    private final ActionFunction onDismissRequest;
    private final DialogProperties properties;
    private final LayoutDirection layoutDirection;
    private final int kind;

    public DialogUpdateAction(DialogWrapper dialog, ActionFunction onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection, int kind) {
        this.dialog = dialog;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 throws here, so a mis-built action fails when it first runs
        // instead of silently doing nothing.
        if (kind != 0) {
            throw new IllegalStateException("DialogUpdateAction kind " + kind);
        }
        // f sets the cancelable and touch-outside flags and the content view's direction again, so
        // changed properties take effect on the open window.
        dialog.f(onDismissRequest, properties, layoutDirection);
        return kotlin.Unit.INSTANCE;
    }
}
