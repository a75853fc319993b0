package unnamed;

/**
 * An entry that a screen's scaffold body shows (ErrorScreenContent's list-item mode): it composes
 * its own content, given the screen's flag and the modifier that keeps it clear of the bars.
 */
public interface ItemEntry {
    /**
     * Apply modifier to the entry's outer layout, or the content can sit under the bars.
     */
    void content(boolean flag, Modifier modifier, Composer composer);
}
