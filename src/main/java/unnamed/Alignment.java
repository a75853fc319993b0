package unnamed;

/**
 * Where a child sits inside a box, on both axes: a horizontal and a vertical bias (-1 start/top,
 * 0 centre, 1 end/bottom). The nine usual positions are constants.
 */
public final class Alignment {
    public static final Alignment TOP_START = new Alignment(-1.0f, -1.0f);
    public static final Alignment TOP_CENTER = new Alignment(0.0f, -1.0f);
    public static final Alignment TOP_END = new Alignment(1.0f, -1.0f);
    public static final Alignment CENTER_START = new Alignment(-1.0f, 0.0f);
    public static final Alignment CENTER = new Alignment(0.0f, 0.0f);
    public static final Alignment CENTER_END = new Alignment(1.0f, 0.0f);
    public static final Alignment BOTTOM_START = new Alignment(-1.0f, 1.0f);
    public static final Alignment BOTTOM_CENTER = new Alignment(0.0f, 1.0f);
    public static final Alignment BOTTOM_END = new Alignment(1.0f, 1.0f);

    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * The offset (packed int offset, x in the high 32 bits) of something of size inside space (both
     * packed int sizes).
     */
    public long align(long size, long space, LayoutDirection layoutDirection) {
        // This is half the free space. When the child is larger than the space it goes negative,
        // so a centred child overhangs both sides equally.
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        float centerY = ((int) space - (int) size) / 2.0f;
        // In RTL the start is the right edge, so the horizontal bias is mirrored.
        float resolvedX = layoutDirection == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        // Bias -1 gives 0 and bias 1 gives the whole free space. Example: space 100, size 40, bias
        // 0.5 gives centerX 30 and x = round(30 × 1.5) = 45.
        int x = Math.round(centerX * (1.0f + resolvedX));
        int y = Math.round(centerY * (1.0f + verticalBias));
        // x goes into the high 32 bits and y into the low, the same packing as size and space.
        return Placeable.pack(x, y);
    }

    /** The horizontal part, as used by columns. */
    public HorizontalAlignment horizontal() {
        return new HorizontalAlignment(horizontalBias);
    }

    /** The vertical part, as used by rows. */
    public VerticalAlignment vertical() {
        return new VerticalAlignment(verticalBias);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Alignment)) {
            return false;
        }
        Alignment that = (Alignment) other;
        return that.horizontalBias == horizontalBias && that.verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }

    @Override
    public String toString() {
        return "Alignment(" + horizontalBias + ", " + verticalBias + ")";
    }
}
