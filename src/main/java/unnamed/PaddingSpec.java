package unnamed;

/**
 * Padding on the four sides in dp (start and end follow the layout direction): what a content
 * padding parameter holds and what padding(modifier, spec) applies.
 */
public final class PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingSpec(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** The same padding on every side. */
    public PaddingSpec(float all) {
        // For example, PaddingSpec(8) is 8 dp on all four sides.
        this(all, all, all, all);
    }

    /** The left padding for a layout direction (start in left-to-right). */
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        // In right-to-left layouts start sits on the right, so left is end. With start 8 and end
        // 16, left is 8 in Ltr and 16 in Rtl.
        return layoutDirection == LayoutDirection.Rtl ? end : start;
    }

    /** The right padding for a layout direction (end in left-to-right). */
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        // This mirrors the left padding. With start 8 and end 16, right is 16 in Ltr and 8 in Rtl.
        return layoutDirection == LayoutDirection.Rtl ? start : end;
    }

    /**
     * Top and bottom do not depend on the layout direction.
     */
    public float calculateTopPadding() {
        return top;
    }

    public float calculateBottomPadding() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingSpec)) {
            return false;
        }
        PaddingSpec that = (PaddingSpec) other;
        // The four sides are compared with float ==.
        return that.start == start && that.top == top && that.end == end && that.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "PaddingSpec(start=" + start + ", top=" + top + ", end=" + end + ", bottom=" + bottom + ")";
    }
}
