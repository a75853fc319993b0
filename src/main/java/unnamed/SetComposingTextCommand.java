/*
 * Edit command that writes a composing text into an edit buffer and then moves the cursor. apply
 * replaces the active composition, or the selection when there is none, marks non-empty inserted
 * text as the new composition, and finally collapses the selection at a position derived from
 * value. equals and hashCode depend only on the text and value.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final AnnotatedText composingText;
    public final int value;

    public SetComposingTextCommand(String initialComposingText, int value) {
        AnnotatedText text = new AnnotatedText(initialComposingText);
        composingText = text;
        this.value = value;
    }

    @Override
    public final void apply(EditBuffer buffer) {
        int compositionStart = buffer.compositionStart;
        AnnotatedText composingText = this.composingText;
        int cursor = -1;
        // A compositionStart of -1 means there is no active composition.
        if (compositionStart != -1) {
            int compositionEnd = buffer.compositionEnd;
            String text = composingText.text;
            String insertedText = composingText.text;
            buffer.replace(compositionStart, compositionEnd, text);
            // Empty text sets no composing region.
            if (insertedText.length() > 0) {
                buffer.setComposingRegion(compositionStart, insertedText.length() + compositionStart);
            }
        } else { // It isn't composing.
            int selectionStart = buffer.selectionStart;
            int selectionEnd = buffer.selectionEnd;
            String text = composingText.text;
            String insertedText = composingText.text;
            buffer.replace(selectionStart, selectionEnd, text);
            if (insertedText.length() > 0) {
                buffer.setComposingRegion(selectionStart, insertedText.length() + selectionStart);
            }
        }

        // The cursor is only known when the selection is collapsed.
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // When the selection is not collapsed, cursor stays -1 and the position below is computed
        // from -1 before clamping.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int value = this.value;
        // A positive value places the cursor relative to the end of the inserted text,
        // otherwise relative to its beginning.
        int newCursorPosition = MathUtils.coerceIn(value > 0 ? cursor + value - 1 : cursor + value - composingText.text.length(), 0, buffer.gapBuffer.length());
        // For example, with "abc" inserted at 5 and the cursor collapsed at 8, value 1 gives 8,
        // value 0 gives 8 + 0 - 3 = 5, and value -1 gives 4. Results are clamped to the range 0 to
        // the buffer length.
        buffer.setSelection(newCursorPosition, newCursorPosition);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetComposingTextCommand)) {
            return false;
        }
        String text = composingText.text;
        SetComposingTextCommand other = (SetComposingTextCommand) o;
        if (!PathUtils.areEqual(text, other.composingText.text)) {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same text and value that equals compares.
        return composingText.text.hashCode() * 31 + value;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + composingText.text + "', newCursorPosition=" + value + ")";
    }
}
