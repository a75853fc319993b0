package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * An RGB color space: three primaries and a white point (CIE xy), the matrix from linear RGB to
 * XYZ they give, and the transfer functions between encoded and linear values (oetf encodes,
 * eotf decodes).
 */
public final class RgbColorSpaceModel extends ColorSpaceModel {
    public final WhitePoint whitePoint;
    public final float[] primaries;
    public final float[] transform;
    public final float[] inverseTransform;
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float min;
    public final float max;

    public RgbColorSpaceModel(String name, float[] primaries, WhitePoint whitePoint, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max, int id) {
        this(name, primaries, whitePoint, computeTransform(primaries, whitePoint), oetf, eotf, min, max, id);
    }

    public RgbColorSpaceModel(String name, float[] primaries, WhitePoint whitePoint, float[] transform, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max, int id) {
        super(name, ColorModels.RGB, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        // Inverted once here, and fromXyz uses it on every conversion. Primaries lying on one line
        // in xy give a singular matrix with no inverse.
        this.inverseTransform = MatrixOps.invert3x3(transform);
        this.oetf = oetf;
        this.eotf = eotf;
        this.min = min;
        this.max = max;
    }

    /** A space with a pure power-law transfer (gamma 1 is linear; negative values clamp to 0). */
    public static RgbColorSpaceModel withGamma(String name, float[] primaries, WhitePoint whitePoint, double gamma, float min, float max, int id) {
        // Gamma 1 uses the identity and skips the power call. The second PowerEasing argument is 0
        // for encoding and 1 for decoding here.
        DoubleUnaryOperator oetf = gamma == 1.0 ? x -> x : new PowerEasing(gamma, 0);
        DoubleUnaryOperator eotf = gamma == 1.0 ? x -> x : new PowerEasing(gamma, 1);
        return new RgbColorSpaceModel(name, primaries, whitePoint, oetf, eotf, min, max, id);
    }

    /**
     * A space with the parametric transfer used by sRGB-like curves: linear = c * x below d, and
     * (a * x + b)^g from d up (mirrored for negatives).
     */
    public static RgbColorSpaceModel withCurve(String name, float[] primaries, WhitePoint whitePoint, double a, double b, double c, double d, double g, float min, float max, int id) {
        DoubleUnaryOperator eotf = x -> {
            double v = Math.abs(x);
            // With a = 1, b = 0 and g = 2, x = 0.5 at or above d decodes to 0.25.
            double r = v >= d ? Math.pow(a * v + b, g) : c * v;
            // copySign mirrors the curve for negatives, which matters when min is below 0.
            return Math.copySign(r, x);
        };
        DoubleUnaryOperator oetf = x -> {
            double v = Math.abs(x);
            // Inverts eotf branch by branch. d * c is the linear value of d on the linear segment,
            // so round trips agree when both segments meet at d.
            double r = v >= d * c ? (Math.pow(v, 1.0 / g) - b) / a : v / c;
            return Math.copySign(r, x);
        };
        return new RgbColorSpaceModel(name, primaries, whitePoint, oetf, eotf, min, max, id);
    }

    /** The linear-RGB-to-XYZ matrix (row-major 3x3) of three primaries and a white point. */
    public static float[] computeTransform(float[] primaries, WhitePoint whitePoint) {
        float[] p = new float[9];
        for (int i = 0; i < 3; i++) {
            // Primary i is the x, y pair at indices 2i and 2i + 1. A y of 0 makes this column's
            // entries infinite.
            float x = primaries[i * 2];
            float y = primaries[i * 2 + 1];
            // Column i holds the XYZ of primary i with Y = 1.
            p[i] = x / y;
            p[3 + i] = 1.0f;
            p[6 + i] = (1.0f - x - y) / y;
        }
        float[] white = whitePoint.toXyz();
        // s scales each primary so that all three at full strength add up to the white point's
        // XYZ.
        float[] s = MatrixOps.mul3x3Vector(MatrixOps.invert3x3(p), white);
        float[] m = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Multiplies column col by s[col], giving P times diag(s).
                m[row * 3 + col] = p[row * 3 + col] * s[col];
            }
        }
        return m;
    }

    /** The same space seen from another white point (Bradford adaptation of its matrix). */
    public RgbColorSpaceModel adaptedTo(WhitePoint target) {
        // With the same white point, the very same instance comes back.
        if (whitePoint.equals(target)) {
            return this;
        }
        float[] adaptation = ColorAdapters.bradford(whitePoint.toXyz(), target.toXyz());
        // Only the matrix is adapted. The transfer functions, the range and the id stay, so isSrgb
        // and isWideGamut answer as they do for the source space.
        return new RgbColorSpaceModel(name, primaries, target, MatrixOps.mul3x3(adaptation, transform), oetf, eotf, min, max, id);
    }

    @Override
    public boolean isSrgb() {
        // Decided by id alone, whatever the primaries.
        return id == 0;
    }

    @Override
    public boolean isWideGamut() {
        // A range outside 0..1 counts as wide, and so do the listed ids, whatever their range.
        return min < 0.0f || max > 1.0f || id == 5 || id == 6 || id == 7 || id == 10 || id == 11 || id == 12 || id == 13;
    }

    @Override
    public float getMinValue(int component) {
        // All components share one range, so component is ignored.
        return min;
    }

    @Override
    public float getMaxValue(int component) {
        return max;
    }

    @Override
    public float[] toXyz(float[] values) {
        // Decodes in place first, because transform works on linear values. The caller's array is
        // overwritten.
        values[0] = (float) eotf.applyAsDouble(values[0]);
        values[1] = (float) eotf.applyAsDouble(values[1]);
        values[2] = (float) eotf.applyAsDouble(values[2]);
        float[] xyz = MatrixOps.mul3x3Vector(transform, values);
        // Copies the result back, so the caller's array holds XYZ afterwards.
        System.arraycopy(xyz, 0, values, 0, 3);
        return values;
    }

    @Override
    public float[] fromXyz(float[] values) {
        float[] rgb = MatrixOps.mul3x3Vector(inverseTransform, values);
        for (int i = 0; i < 3; i++) {
            float v = (float) oetf.applyAsDouble(rgb[i]);
            // Each channel is clamped to min..max after encoding, which cuts off out-of-range
            // colours; toXyz does no such clamping.
            values[i] = v < min ? min : v > max ? max : v;
        }
        return values;
    }
}
