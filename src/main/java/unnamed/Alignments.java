package unnamed;

/** Sizes of a placeholder list item (dp): the gap above and below it, and its inset. */
public final class Alignments {
    /**
     * Both values are dp and need the current density before use as pixels.
     */
    public static final float itemPadding = 4.0f;
    public static final float itemHeight = 24.0f;

    private Alignments() {
    }
}
