package unnamed;

/**
 * The kind of text widget a text classification session is made for: an editable field or a
 * read-only text view (the widget type the classifier is told).
 */
public enum TextWidgetType {
    /**
     * Reordering these constants changes their ordinal() and their order in values().
     */
    EDIT_TEXT,
    TEXT_VIEW
}
