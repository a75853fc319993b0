package unnamed;

/**
 * Insets of the window on its four sides, in pixels (the system bars, the keyboard...): what a
 * scaffold keeps its content clear of. Left and right are given as such; start and end follow
 * the layout direction.
 */
public final class WindowInsetsSpec {
    /** No insets. */
    public static final WindowInsetsSpec NONE = new WindowInsetsSpec(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsetsSpec(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Insets given in dp (start, top, end, bottom) for a density and direction. */
    public static WindowInsetsSpec fromDp(ScopeBase density, LayoutDirection layoutDirection, float start, float top, float end,
            float bottom) {
        // Anything but Rtl counts as left-to-right. For example, start 16 dp and end 0 at density
        // 2 in RTL give left 0 and right 32.
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        return new WindowInsetsSpec(density.roundToPx(ltr ? start : end), density.roundToPx(top),
                density.roundToPx(ltr ? end : start), density.roundToPx(bottom));
    }

    /**
     * The stored sides are already absolute, so density and direction do not change the result.
     */
    public int getLeft(ScopeBase density, LayoutDirection layoutDirection) {
        return left;
    }

    public int getTop(ScopeBase density) {
        return top;
    }

    public int getRight(ScopeBase density, LayoutDirection layoutDirection) {
        return right;
    }

    public int getBottom(ScopeBase density) {
        return bottom;
    }

    /** The insets as a padding spec in dp (start and end resolved for the direction). */
    public PaddingSpec asPadding(ScopeBase density, LayoutDirection layoutDirection) {
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        // This is the inverse of fromDp: in RTL the right inset becomes the start padding. Pixels
        // are divided back, so rounding from fromDp is not undone.
        return new PaddingSpec(density.toDpFromPx(ltr ? left : right), density.toDpFromPx(top),
                density.toDpFromPx(ltr ? right : left), density.toDpFromPx(bottom));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WindowInsetsSpec)) {
            return false;
        }
        WindowInsetsSpec that = (WindowInsetsSpec) other;
        return that.left == left && that.top == top && that.right == right && that.bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Uses the same four sides as equals, so equal specs hash alike.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "WindowInsetsSpec(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
