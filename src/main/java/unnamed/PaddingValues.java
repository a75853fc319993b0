package unnamed;

/**
 * Padding values as the shrunk files read them: a the right and b the left padding for a layout
 * direction (end and start in left-to-right), and the top and bottom padding.
 */
public interface PaddingValues {
    /**
     * Implementations swap with direction: in Rtl, a gives the start padding and b the end
     * padding.
     */
    float a(LayoutDirection layoutDirection);

    float b(LayoutDirection layoutDirection);

    float calculateTopPadding();

    float calculateBottomPadding();
}
