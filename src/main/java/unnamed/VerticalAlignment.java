package unnamed;

/**
 * Where a child sits across a row's height (or a box's height): bias -1 is the top, 0 the middle,
 * 1 the bottom.
 */
public final class VerticalAlignment {
    public static final VerticalAlignment TOP = new VerticalAlignment(-1.0f);
    public static final VerticalAlignment CENTER = new VerticalAlignment(0.0f);
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(1.0f);

    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }

    /** The y offset of something size tall inside space. */
    public int align(int size, int space) {
        float center = (space - size) / 2.0f;
        // Example: size 20 in space 100 gives center 40, so bias -1 gives 0, bias 0 gives 40 and
        // bias 1 gives 80; when size exceeds space the offset is negative.
        return Math.round(center * (1.0f + bias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment && ((VerticalAlignment) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "VerticalAlignment(bias=" + bias + ")";
    }
}
