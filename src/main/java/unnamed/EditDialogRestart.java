/*
 * Keeps the arguments of one EditArgumentDialog call so the composer can re-run that call when its
 * restart scope is invalidated; invoke replays the saved text and callbacks with whatever composer
 * it is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AboutScreenKt.EditArgumentDialog (variant 5) when its restart scope recomposes. */
public final class EditDialogRestart implements Function2<Object, Object, Object> {
    private final int changed;
    private final int variant;
    private final String text;
    private final LambdaFunction onTextChange;
    private final ActionFunction onDismiss;
    private final ActionFunction onConfirm;

    public EditDialogRestart(int changed, int variant, String text, LambdaFunction onTextChange, ActionFunction onDismiss,
            ActionFunction onConfirm) {
        this.changed = changed;
        this.variant = variant;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is ignored; the saved change flags get their lowest bit set before
        // UiHelpers.mixBits turns them into the flags passed on.
        AboutScreenKt.EditArgumentDialog(text, onTextChange, onDismiss, onConfirm, (Composer) composer,
                UiHelpers.mixBits(changed | 1));
        return Unit.INSTANCE;
    }
}
