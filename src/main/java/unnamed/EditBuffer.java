package unnamed;

/**
 * The text an input method edits, as edit commands see it: the characters (gapBuffer), the
 * selection (selectionStart..selectionEnd, equal for a cursor) and the composition region
 * (compositionStart..compositionEnd, both -1 when nothing is being composed). Built from a
 * TextFieldValue and turned back into one after the commands ran.
 */
public final class EditBuffer {
    public final StringBuilder gapBuffer;
    public int selectionStart;
    public int selectionEnd;
    /**
     * -1 marks "no composition"; hasComposition checks only the start, so the two must be set
     * together.
     */
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(TextFieldValue value) {
        // This is a copy, so the commands never change the value's text.
        this.gapBuffer = new StringBuilder(value.text.text);
        this.selectionStart = TextRange.getStart(value.selection);
        this.selectionEnd = TextRange.getEnd(value.selection);
        if (value.composition != null) {
            // The composition is stored as (min, max), while the selection keeps start and end as
            // the value gives them.
            this.compositionStart = TextRange.getMin(value.composition.packedValue);
            this.compositionEnd = TextRange.getMax(value.composition.packedValue);
        }
    }

    public int length() {
        return gapBuffer.length();
    }

    public boolean hasComposition() {
        return compositionStart != -1;
    }

    public int getCursor() {
        // This is -1 whenever a range is selected rather than a cursor.
        return selectionStart == selectionEnd ? selectionEnd : -1;
    }

    private void checkRange(int start, int end) {
        // An empty range at the very end (start == end == length) is allowed. Order is not checked
        // here, so callers pass min and max.
        if (start < 0 || start > gapBuffer.length() || end < 0 || end > gapBuffer.length()) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of bounds of length " + gapBuffer.length());
        }
    }

    /**
     * Replaces [start, end) with text. The selection and composition move with the text after the
     * edit; the cursor ends after the inserted text, and the composition is dropped.
     */
    public void replace(int start, int end, String text) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        checkRange(min, max);
        // Reversed ends are accepted. For example, replace(4, 2, "xyz") on "abcdef" gives
        // "abxyzef" with the cursor at 5.
        gapBuffer.replace(min, max, text);
        int cursor = min + text.length();
        selectionStart = cursor;
        selectionEnd = cursor;
        compositionStart = -1;
        compositionEnd = -1;
    }

    /** Deletes [start, end); a selection or composition inside shrinks and after it shifts. */
    public void delete(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        checkRange(min, max);
        gapBuffer.delete(min, max);
        // For delete(2, 5), offset 1 stays 1, offset 3 falls to 2, and offset 7 becomes 4.
        selectionStart = shiftForDelete(selectionStart, min, max);
        selectionEnd = shiftForDelete(selectionEnd, min, max);
        if (compositionStart != -1) {
            compositionStart = shiftForDelete(compositionStart, min, max);
            compositionEnd = shiftForDelete(compositionEnd, min, max);
            // A composition that the delete leaves empty is ended, not kept as an empty range.
            if (compositionStart == compositionEnd) {
                commitComposition();
            }
        }
    }

    private static int shiftForDelete(int offset, int min, int max) {
        if (offset <= min) {
            return offset;
        }
        return offset >= max ? offset - (max - min) : min;
    }

    public void setSelection(int start, int end) {
        int length = gapBuffer.length();
        // Both ends are clamped to 0..length and keep their order, so a backward selection stays
        // backward.
        this.selectionStart = Math.max(0, Math.min(start, length));
        this.selectionEnd = Math.max(0, Math.min(end, length));
    }

    public void setComposingRegion(int start, int end) {
        int length = gapBuffer.length();
        int s = Math.max(0, Math.min(Math.min(start, end), length));
        int e = Math.max(0, Math.min(Math.max(start, end), length));
        // The region is ordered and clamped first, so (8, 3) on length 5 becomes 3..5. An empty
        // region ends composing.
        if (s == e) {
            commitComposition();
            return;
        }
        this.compositionStart = s;
        this.compositionEnd = e;
    }

    /** Ends composing: the composed text stays as it is. */
    public void commitComposition() {
        this.compositionStart = -1;
        this.compositionEnd = -1;
    }

    /** The text, selection and composition as a value. */
    public TextFieldValue toValue(AnnotatedText previous) {
        String now = gapBuffer.toString();
        // The previous text object is reused only when its text is unchanged, keeping whatever it
        // carries; otherwise only plain text remains.
        AnnotatedText text = previous != null && previous.text.equals(now) ? previous : new AnnotatedText(now);
        TextRange composition = compositionStart == -1 ? null : new TextRange(TextRange.create(compositionStart, compositionEnd));
        return new TextFieldValue(text, TextRange.create(selectionStart, selectionEnd), composition);
    }

    @Override
    public String toString() {
        return gapBuffer.toString();
    }
}
