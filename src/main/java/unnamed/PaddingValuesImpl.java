/*
 * Stores padding by start and end and answers left and right for a layout direction. a gives the
 * right side and b the left, and both swap start and end under right-to-left.
 */
package unnamed;

/** Padding values given as start, top, end and bottom dp (start and end follow the direction). */
public final class PaddingValuesImpl implements PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float a(LayoutDirection layoutDirection) {
        // Right is end in left-to-right and start in right-to-left. With start 4 and end 12, a
        // gives 12 for Ltr and 4 for Rtl.
        return layoutDirection == LayoutDirection.Rtl ? start : end;
    }

    @Override
    public float b(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Rtl ? end : start;
    }

    @Override
    public float calculateTopPadding() {
        return top;
    }

    @Override
    public float calculateBottomPadding() {
        return bottom;
    }

    /** The same values as a PaddingSpec. */
    public PaddingSpec toSpec() {
        // The four sides pass unchanged, so they stay direction-relative.
        return new PaddingSpec(start, top, end, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl that = (PaddingValuesImpl) other;
        // Two values are equal only when all four sides match by float ==.
        return that.start == start && that.top == top && that.end == end && that.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + start + ", top=" + top + ", end=" + end + ", bottom=" + bottom + ")";
    }
}
