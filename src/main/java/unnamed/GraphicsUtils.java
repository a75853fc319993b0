package unnamed;

import android.graphics.Matrix;

/**
 * Bridges between the framework's 4x4 column-major matrices and android Matrix.
 */
public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /** Sets an android Matrix to the 2D part (with perspective row) of a 4x4 column-major matrix. */
    public static void setFrom(Matrix target, float[] m) {
        // Column-major: row r, column c is m[c * 4 + r]. Row 3 (m[3], m[7], m[15]) becomes the
        // perspective row; the z row and column are dropped.
        target.setValues(new float[]{
                m[0], m[4], m[12],
                m[1], m[5], m[13],
                m[3], m[7], m[15]});
    }

    /** Writes an android Matrix into a 4x4 column-major matrix. */
    public static void setFrom(float[] target, Matrix source) {
        float[] v = new float[9];
        source.getValues(v);
        // Reset first so the cells not written below, the z row and column, keep no old values.
        MatrixOps.reset(target);
        target[0] = v[0];
        target[4] = v[1];
        target[12] = v[2];
        target[1] = v[3];
        target[5] = v[4];
        target[13] = v[5];
        target[3] = v[6];
        target[7] = v[7];
        target[15] = v[8];
    }

    /** Invalidates what a node of the given kind mask produces: its drawing, or its measurement for layout. */
    public static void invalidateKind(Holder holder, int kindMask) {
        ElementState node = (ElementState) holder;
        // Both bits may be set, and then both drawing and measurement are invalidated.
        if ((kindMask & NodeKinds.DRAW.mask) != 0) {
            node.invalidateDraw();
        }
        if ((kindMask & NodeKinds.LAYOUT.mask) != 0) {
            node.invalidateMeasurement();
        }
    }
}
