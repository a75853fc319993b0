package unnamed;

/**
 * Colours of text selection: the selection handles' colour and the highlight behind the selected
 * text (the handle colour, faded).
 */
public final class SelectionColors {
    /** Blue handles over a 40% blue highlight, used where no theme provides its own. */
    public static final SelectionColors DEFAULT = new SelectionColors(ColorValue.fromArgb(0xFF4286F4),
            ColorValue.withAlpha(0.4f, ColorValue.fromArgb(0xFF4286F4)));

    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        // Sets compare by colour values, so two built apart from the same colours are equal.
        return other instanceof SelectionColors && ((SelectionColors) other).handleColor == handleColor
                && ((SelectionColors) other).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals.
        return Long.hashCode(handleColor) * 31 + Long.hashCode(backgroundColor);
    }

    @Override
    public String toString() {
        // The labels read selectionHandleColor and selectionBackgroundColor, not the field names.
        return "SelectionColors(selectionHandleColor=" + handleColor + ", selectionBackgroundColor=" + backgroundColor + ')';
    }
}
