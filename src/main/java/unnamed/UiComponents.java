package unnamed;

/**
 * The keys of the text toolbar's items: each identifies one action (cut, copy, paste, select all,
 * autofill) whatever its label.
 */
public final class UiComponents {
    /**
     * The key stays the same whatever label is shown, so a translated label still maps to its
     * action.
     */
    public static final Object cutKey = "Cut";
    public static final Object copyKey = "Copy";
    public static final Object pasteKey = "Paste";
    public static final Object selectAllKey = "SelectAll";
    public static final Object autofillKey = "Autofill";

    private UiComponents() {
    }
}
