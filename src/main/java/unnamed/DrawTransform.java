package unnamed;

/**
 * The transforms and clips of a draw scope, applied to its canvas: translate, scale and rotate
 * about a pivot, inset (which also shrinks the scope's size), clip to a rectangle or path, or a
 * 4x4 matrix. Pivots are packed points.
 */
public final class DrawTransform {
    public final CanvasState state;

    public DrawTransform(CanvasState state) {
        this.state = state;
    }

    public void translate(float left, float top) {
        state.getCanvas().translate(left, top);
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        state.getCanvas().scale(scaleX, scaleY, pivot);
    }

    public void rotate(float degrees, long pivot) {
        DrawTarget canvas = state.getCanvas();
        // Same pattern as scaling about a pivot: translate to it, rotate, translate back, so the
        // pivot stays fixed.
        float px = PackedValues.x(pivot);
        float py = PackedValues.y(pivot);
        canvas.translate(px, py);
        canvas.rotate(degrees);
        canvas.translate(-px, -py);
    }

    /** Moves the origin in by left/top and shrinks the size by the four insets. */
    public void inset(float left, float top, float right, float bottom) {
        DrawTarget canvas = state.getCanvas();
        long size = state.getSize();
        // Example: size 100x50 with insets 10, 5, 10, 5 gives 80x40, and the origin moves by (10,
        // 5).
        long newSize = PackedValues.pack(PackedValues.x(size) - (left + right), PackedValues.y(size) - (top + bottom));
        if (PackedValues.x(newSize) < 0.0f || PackedValues.y(newSize) < 0.0f) {
            // Throws before the size or canvas is touched, so a rejected inset leaves the state
            // unchanged.
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        state.setSize(newSize);
        canvas.translate(left, top);
    }

    /** clipOp 0 cuts the rectangle away, 1 keeps only it. */
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        state.getCanvas().clipRect(left, top, right, bottom, clipOp);
    }

    public void clipPath(PlatformPath path) {
        state.getCanvas().clipPath(path);
    }

    public void transform(float[] matrix) {
        state.getCanvas().concat(matrix);
    }
}
