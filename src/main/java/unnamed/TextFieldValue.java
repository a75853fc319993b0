package unnamed;

/**
 * What a text field holds: its text, the selection (a packed TextRange; collapsed = the cursor)
 * and the composition region the input method is working on (null when none). The text is read
 * as text, annotatedText or content (one object). The selection and composition are clamped into
 * the text.
 */
public final class TextFieldValue {
    public final AnnotatedText text;
    public final AnnotatedText annotatedText;
    public final AnnotatedText content;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(AnnotatedText text, long selection, TextRange composition) {
        this.text = text;
        this.annotatedText = text;
        this.content = text;
        int length = text.length();
        // Both ends are clamped. On a 4-character text, a selection ending at 9 ends at 4.
        this.selection = TextRange.coerceIn(selection, 0, length);
        this.composition = composition == null ? null : new TextRange(TextRange.coerceIn(composition.packedValue, 0, length));
    }

    public TextFieldValue(String text, long selection, TextRange composition) {
        this(new AnnotatedText(text), selection, composition);
    }

    public TextFieldValue(String text, long selection) {
        this(new AnnotatedText(text), selection, null);
    }

    /** Plain text with the cursor at its end. */
    public TextFieldValue(String text) {
        this(new AnnotatedText(text), TextRange.collapsed(text.length()), null);
    }

    /**
     * The defaulting form: mask bit 0 leaves text "", bit 1 the selection at ZERO, bit 2 the
     * composition null (the arguments in the callers' order: mask, selection, text).
     */
    public TextFieldValue(int mask, long selection, String text) {
        // When bit 0 is set, text is never read, so it may be null.
        this(new AnnotatedText((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? TextRange.ZERO : selection, null);
    }

    public String getText() {
        return text.text;
    }

    /** A copy with other text (ranges kept, clamped). */
    public TextFieldValue copy(String newText) {
        // Selection and composition are clamped into the new text. A cursor at 10 on a new
        // 3-character text lands at 3.
        return new TextFieldValue(new AnnotatedText(newText), selection, composition);
    }

    /** A copy with another selection. */
    public TextFieldValue withSelection(long newSelection) {
        return new TextFieldValue(text, newSelection, composition);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue other = (TextFieldValue) o;
        // A cursor move or a composition change alone makes two values unequal. TextFieldNode
        // relies on this to report cursor moves and to push them to the input method.
        return selection == other.selection && java.util.Objects.equals(composition, other.composition)
                && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        // Combines the same three parts equals compares, so equal values hash alike.
        return (text.hashCode() * 31 + Long.hashCode(selection)) * 31 + java.util.Objects.hashCode(composition);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text.text + "', selection=" + TextRange.toString(selection) + ", composition="
                + composition + ")";
    }
}
