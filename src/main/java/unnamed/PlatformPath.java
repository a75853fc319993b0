package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path kept on an android Path (path): move, line, curve and arc segments, rectangles, rounded
 * rects and ovals, and combination of two paths. Fill type 0 is non-zero, 1 even-odd; combine
 * operation 0 is difference, 1 intersect, 2 union, 3 xor, 4 reverse difference.
 */
public final class PlatformPath {
    public final Path path;
    /**
     * One RectF is reused by every call that takes a rect, so those calls allocate nothing.
     */
    private final RectF scratch = new RectF();

    public PlatformPath() {
        this(new Path());
    }

    public PlatformPath(Path path) {
        this.path = path;
    }

    /** A new empty path. */
    public static PlatformPath create() {
        return new PlatformPath();
    }

    public int getFillType() {
        Path.FillType type = path.getFillType();
        // An inverse fill type reports its base type, so reading gives only 0 or 1.
        return type == Path.FillType.EVEN_ODD || type == Path.FillType.INVERSE_EVEN_ODD ? 1 : 0;
    }

    public void setFillType(int fillType) {
        // Any value other than 1 sets winding, which is the non-zero rule.
        path.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
    }

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void relativeMoveTo(float dx, float dy) {
        path.rMoveTo(dx, dy);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void relativeLineTo(float dx, float dy) {
        path.rLineTo(dx, dy);
    }

    public void quadraticTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    public void relativeQuadraticTo(float dx1, float dy1, float dx2, float dy2) {
        path.rQuadTo(dx1, dy1, dx2, dy2);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.rCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** Adds an arc of the oval in rect; forceMoveTo starts it as a new contour. */
    public void arcTo(Rect2 rect, float startAngleDegrees, float sweepAngleDegrees, boolean forceMoveTo) {
        scratch.set(rect.left, rect.top, rect.right, rect.bottom);
        // With forceMoveTo false, a line joins the current point to the start of the arc.
        path.arcTo(scratch, startAngleDegrees, sweepAngleDegrees, forceMoveTo);
    }

    public void addRect(Rect2 rect) {
        scratch.set(rect.left, rect.top, rect.right, rect.bottom);
        // Every closed shape here is added counter-clockwise.
        path.addRect(scratch, Path.Direction.CCW);
    }

    public void addOval(Rect2 oval) {
        scratch.set(oval.left, oval.top, oval.right, oval.bottom);
        path.addOval(scratch, Path.Direction.CCW);
    }

    public void addArc(Rect2 oval, float startAngleDegrees, float sweepAngleDegrees) {
        scratch.set(oval.left, oval.top, oval.right, oval.bottom);
        path.addArc(scratch, startAngleDegrees, sweepAngleDegrees);
    }

    public void addRoundRect(RoundedBounds bounds) {
        scratch.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // Android expects eight values here, an x and a y radius for each corner.
        path.addRoundRect(scratch, bounds.radiiArray(), Path.Direction.CCW);
    }

    /** Adds a rounded rect to a path. */
    public static void addRoundedBounds(PlatformPath target, RoundedBounds bounds) {
        target.addRoundRect(bounds);
    }

    /** Adds another path, moved by a packed offset. */
    public void addPath(PlatformPath other, long offset) {
        // The packed offset is split into float x and y before adding.
        path.addPath(other.path, PackedValues.x(offset), PackedValues.y(offset));
    }

    public void close() {
        path.close();
    }

    /** Clears the segments, keeping the fill type. */
    public void reset() {
        path.reset();
    }

    /** Clears the segments but keeps the allocated storage for reuse. */
    public void rewind() {
        path.rewind();
    }

    public void translate(long offset) {
        // Moves the path's own points in place, while addPath adds a moved copy of another path.
        path.offset(PackedValues.x(offset), PackedValues.y(offset));
    }

    /** Transforms the path by a 4x4 column-major matrix. */
    public void transform(float[] matrix) {
        // A new Matrix is made on each call and filled from the 4x4 array.
        android.graphics.Matrix m = new android.graphics.Matrix();
        GraphicsUtils.setFrom(m, matrix);
        path.transform(m);
    }

    public Rect2 getBounds() {
        path.computeBounds(scratch, true);
        // Returns a new Rect2, so the shared scratch rect is never handed out.
        return new Rect2(scratch.left, scratch.top, scratch.right, scratch.bottom);
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    public boolean isConvex() {
        return path.isConvex();
    }

    /** Sets this path to first combined with second by the operation; false when it failed. */
    public boolean combine(PlatformPath first, PlatformPath second, int operation) {
        Path.Op op;
        switch (operation) {
            case 0: op = Path.Op.DIFFERENCE; break;
            case 1: op = Path.Op.INTERSECT; break;
            case 3: op = Path.Op.XOR; break;
            case 4: op = Path.Op.REVERSE_DIFFERENCE; break;
            // Operation 2, and any value not listed, gives union.
            default: op = Path.Op.UNION; break;
        }
        // The result replaces this path's contents.
        return path.op(first.path, second.path, op);
    }
}
