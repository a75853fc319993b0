/*
 * Adapts DrawTarget calls onto the android.graphics.Canvas held in the canvas field, converting
 * packed coordinates, clip operations, matrices and paints into the framework's forms. Points
 * arrive as a long with x as float bits in the high 32 bits and y in the low 32 bits. Image
 * offsets and sizes use the same halves as plain ints. Every call draws on whichever canvas the
 * field holds at that moment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class CanvasRenderer implements DrawTarget {
    /**
     * Scratch rectangles for drawImageRect: both are allocated together on first use and
     * overwritten on every call.
     */
    public Rect clipRect;
    public Rect dstRect;
    public Canvas canvas = Canvases.EMPTY;

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    @Override
    public final void drawCircle(float radius, long center, Paint2 paint) {
        // Example: a center packing 10f and 20f splits into cx = 10 and cy = 20, with each 32-bit
        // half read as float bits.
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        canvas.drawCircle(cx, cy, radius, paint.frameworkPaint);
    }

    @Override
    public final void drawImageRect(Image2 image, long srcOffset, long srcSize, long dstSize, Paint2 paint) {
        if (clipRect == null) {
            clipRect = new Rect();
            dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap nativeImage = Bitmaps.toBitmap(image);
        Rect src = clipRect;
        // Unlike the point methods, these halves are integers: srcOffset (5, 8) with srcSize (20,
        // 10) gives the source rect 5, 8, 25, 18.
        int left = (int) (srcOffset >> 32);
        int top = (int) (srcOffset & 0xFFFFFFFFL);
        int right = left + (int) (srcSize >> 32);
        int bottom = top + (int) (srcSize & 0xFFFFFFFFL);
        src.left = left;
        src.top = top;
        src.right = right;
        src.bottom = bottom;
        Rect dst = dstRect;
        // The destination always starts at the origin and spans dstSize.
        int dstLeft = 0;
        int dstTop = 0;
        int dstRight = (int) (dstSize >> 32);
        int dstBottom = (int) (dstSize & 0xFFFFFFFFL);
        dst.left = dstLeft;
        dst.top = dstTop;
        dst.right = dstRight;
        dst.bottom = dstBottom;
        canvas.drawBitmap(nativeImage, src, dst, paint.frameworkPaint);
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // Only clipOp 0 subtracts; every other value intersects.
        this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void drawImage(Image2 image, long topLeft, Paint2 paint) {
        // The position is unpacked the same way as drawCircle's center, and the image is drawn at
        // its natural size.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        canvas.drawBitmap(Bitmaps.toBitmap(image), left, top, Helpers.toFrameworkPaint(paint));
    }

    @Override
    public final void drawPath(PlatformPath path, Paint2 paint) {
        Canvas canvas = this.canvas;
        // For a null path the instanceof test fails, so null is rejected with
        // UnsupportedOperationException rather than reaching the canvas.
        if (!(path instanceof PlatformPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.drawPath(path.path, Helpers.toFrameworkPaint(paint));
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint2 paint) {
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.frameworkPaint);
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void drawLine(long start, long end, Paint2 paint) {
        float startX = Float.intBitsToFloat((int) (start >> 32));
        float startY = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float endX = Float.intBitsToFloat((int) (end >> 32));
        float endY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL));
        canvas.drawLine(startX, startY, endX, endY, paint.frameworkPaint);
    }

    @Override
    public final void disableZ() {
        Helpers.setZEnabled(canvas, false);
    }

    @Override
    public final void saveLayer(Rect2 bounds, Paint2 paint) {
        canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.frameworkPaint, 31);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, Paint2 paint) {
        canvas.drawRect(left, top, right, bottom, Helpers.toFrameworkPaint(paint));
    }

    @Override
    public final void concat(float[] matrix) {
        // An identity matrix would leave the canvas unchanged, so the method returns before
        // allocating a Matrix.
        if (MatrixOps.isIdentity(matrix)) {
            return;
        }
        Matrix androidMatrix = new Matrix();
        GraphicsUtils.setFrom(androidMatrix, matrix);
        canvas.concat(androidMatrix);
    }

    @Override
    public final void enableZ() {
        Helpers.setZEnabled(canvas, true);
    }

    @Override
    public final void clipPath(PlatformPath path) {
        Canvas canvas = this.canvas;
        if (!(path instanceof PlatformPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.clipPath(path.path, Region.Op.INTERSECT);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngleDegrees, float sweepAngleDegrees, Paint2 paint) {
        // useCenter is false, so the arc is drawn without lines to its center.
        canvas.drawArc(left, top, right, bottom, startAngleDegrees, sweepAngleDegrees, false, paint.frameworkPaint);
    }
}
