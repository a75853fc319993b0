/*
 * Wraps the argument editor's content as a composable lambda: invoke draws a full-width text field
 * showing the given text in the theme's bodyMedium style and hands each edit to onTextChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The argument editor's body: a multi-line field holding the arguments, one per line. */
public final class EditTextContent implements Function2<Object, Object, Object> {
    private final String text;
    private final LambdaFunction onTextChange;

    public EditTextContent(String text, LambdaFunction onTextChange) {
        this.text = text;
        this.onTextChange = onTextChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        TextFields.stringField(text, onTextChange, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f),
                ThemeLocals.current(composer).typography.bodyMedium, true, false, false, 12, null, composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Two instances match when their text is equal and they hold the very same callback object;
     * hashCode uses only the text, so equal instances always hash alike.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof EditTextContent && ((EditTextContent) other).text.equals(text)
                && ((EditTextContent) other).onTextChange == onTextChange;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
