package unnamed;

/**
 * The result of measuring a Measurable, ready to be placed by its parent's placement block.
 * measuredSize is the size it asked for (packed int size, width high 32 bits); width and height are
 * that size fitted into the constraints it was measured with, which is what the parent sees.
 */
public abstract class Placeable {
    public int width;
    public int height;
    public long measuredSize;
    /**
     * Until constraints are set they allow any size, so width and height equal the measured size.
     */
    public long measurementConstraints = Constraints.create(0, Constraints.INFINITY, 0, Constraints.INFINITY);

    public final int getMeasuredWidth() {
        // The arithmetic shift and cast keep the high 32 bits as a signed int.
        return (int) (measuredSize >> 32);
    }

    public final int getMeasuredHeight() {
        // The cast keeps the low 32 bits.
        return (int) measuredSize;
    }

    public final void setMeasuredSize(long size) {
        this.measuredSize = size;
        recalculateWidthAndHeight();
    }

    public final void setMeasurementConstraints(long constraints) {
        // Recalculates only when the constraints differ, while setMeasuredSize always
        // recalculates.
        if (this.measurementConstraints != constraints) {
            this.measurementConstraints = constraints;
            recalculateWidthAndHeight();
        }
    }

    private void recalculateWidthAndHeight() {
        // Under a maximum width of 200, a measured width of 300 gives width 200.
        this.width = Constraints.constrainWidth(getMeasuredWidth(), measurementConstraints);
        this.height = Constraints.constrainHeight(getMeasuredHeight(), measurementConstraints);
    }

    /**
     * Places this at position (packed int offset, x high 32 bits) in its parent, at zIndex, with an
     * optional graphics-layer block.
     */
    public abstract void placeWithLayer(long position, float zIndex, LambdaFunction layerBlock);

    /** The position of alignment line in this placeable, or Integer.MIN_VALUE when it has none. */
    public int get(AlignmentLine line) {
        return Integer.MIN_VALUE;
    }

    /** Packs an int offset or size: first value in the high 32 bits. */
    public static long pack(int first, int second) {
        // The mask stops a negative second value from sign-extending over the first: pack(1, -1)
        // is 0x00000001FFFFFFFF.
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
