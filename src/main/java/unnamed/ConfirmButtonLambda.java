/*
 * Composes an editor's save button as a flat button that runs onConfirm, with the shared confirm
 * content as its inside.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The argument editor's "Save" button (variant 1): enabled while the text is not blank. */
public final class ConfirmButtonLambda implements Function2<Object, Object, Object> {
    private final ActionFunction onConfirm;
    private final String text;
    private final int variant;

    public ConfirmButtonLambda(ActionFunction onConfirm, String text, int variant) {
        this.onConfirm = onConfirm;
        this.text = text;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The button is enabled unless the text is blank after trimming, so a text of only spaces
        // disables it. The variant is never read.
        DialogButtonLambda.flatButton(onConfirm, !text.trim().isEmpty(), AboutScreenKt.confirmContent, composer);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // onConfirm is compared by identity and text by value, and variant is ignored. hashCode
        // uses only text, so equal instances hash alike.
        return other instanceof ConfirmButtonLambda && ((ConfirmButtonLambda) other).onConfirm == onConfirm
                && ((ConfirmButtonLambda) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
