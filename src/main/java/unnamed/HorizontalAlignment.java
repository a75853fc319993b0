package unnamed;

/**
 * Where a child sits across a column's width (or a box's width): bias -1 is the start edge, 0 the
 * middle, 1 the end edge; start and end follow the layout direction.
 */
public final class HorizontalAlignment implements HorizontalAlignmentType {
    public static final HorizontalAlignment START = new HorizontalAlignment(-1.0f);
    public static final HorizontalAlignment CENTER = new HorizontalAlignment(0.0f);
    public static final HorizontalAlignment END = new HorizontalAlignment(1.0f);

    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    /** The x offset of something size wide inside space, for the given layout direction. */
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float center = (space - size) / 2.0f;
        float resolved = layoutDirection == LayoutDirection.Rtl ? -bias : bias;
        // Example: size 40, space 100, so center is 30. START gives 0, CENTER 30, END 60. In Rtl
        // the bias is negated, so START gives 60. Math.round takes halves up.
        return Math.round(center * (1.0f + resolved));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlignment && ((HorizontalAlignment) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "HorizontalAlignment(bias=" + bias + ")";
    }
}
