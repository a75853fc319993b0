package unnamed;

/**
 * The canvas that the draw scope draws onto: save and restore, transforms, clips and primitives.
 * Points and sizes arrive packed (x or width in the high 32 bits, y or height in the low 32, as
 * float bits; image offsets and sizes as ints). CanvasRenderer forwards it to android Canvas.
 */
public interface DrawTarget {
    void save();

    void restore();

    /** Draws the following calls into an offscreen layer, composited with paint on restore. */
    void saveLayer(Rect2 bounds, Paint2 paint);

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    /**
     * Rotates about the current origin; for a pivot, use translate around this call.
     */
    void rotate(float degrees);

    /** Multiplies the current transform by a 4x4 column-major matrix. */
    void concat(float[] matrix);

    /** clipOp 0 cuts the rectangle away, 1 intersects with it. */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void clipPath(PlatformPath path);

    void drawLine(long start, long end, Paint2 paint);

    void drawRect(float left, float top, float right, float bottom, Paint2 paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint2 paint);

    void drawCircle(float radius, long center, Paint2 paint);

    void drawArc(float left, float top, float right, float bottom, float startAngleDegrees, float sweepAngleDegrees, Paint2 paint);

    void drawPath(PlatformPath path, Paint2 paint);

    void drawImage(Image2 image, long topLeft, Paint2 paint);

    void drawImageRect(Image2 image, long srcOffset, long srcSize, long dstSize, Paint2 paint);

    /** Lets children with elevation cast shadows (render nodes reorder by z). */
    void enableZ();

    void disableZ();

    /** Clips to a rectangle given as a Rect2. */
    default void clipRect(Rect2 rect, int clipOp) {
        clipRect(rect.left, rect.top, rect.right, rect.bottom, clipOp);
    }

    /** Scales about a pivot given as a packed point. */
    default void scale(float sx, float sy, long pivot) {
        // High 32 bits hold x, low 32 hold y, each as float bits.
        float px = Float.intBitsToFloat((int) (pivot >> 32));
        float py = Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL));
        // Translate to the pivot, scale, then translate back, so the pivot stays fixed. For
        // example, pivot (10, 20) at scale 2 keeps (10, 20) in place and moves (11, 20) to (12,
        // 20).
        translate(px, py);
        scale(sx, sy);
        translate(-px, -py);
    }
}
