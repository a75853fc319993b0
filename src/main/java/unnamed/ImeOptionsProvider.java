package unnamed;

/** The text layout of a focused field, as the cursor anchor reports to the input method read it. */
public interface ImeOptionsProvider {
    /**
     * The layout the cursor anchor report reads character positions from.
     */
    TextLayout getTextLayout();
}
