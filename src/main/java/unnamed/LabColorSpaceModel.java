/*
 * Converts colours between L*a*b* and XYZ, writing into the array it is given and returning that
 * array. Inputs are clamped to the Lab ranges before conversion and outputs clamped after it. Both
 * directions scale by WhitePoints.DEFAULT and use the standard CIE piecewise function. EPSILON and
 * KAPPA choose between the cube or cube-root part and the linear part near black.
 */
package unnamed;

/**
 * The CIE L*a*b* space relative to D50: L in 0..100, a and b in -128..128.
 */
public final class LabColorSpaceModel extends ColorSpaceModel {
    private static final float EPSILON = 216.0f / 24389.0f;
    private static final float KAPPA = 24389.0f / 27.0f;

    public LabColorSpaceModel(String name, int id) {
        super(name, ColorModels.LAB, id);
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0f : -128.0f;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 100.0f : 128.0f;
    }

    @Override
    public float[] toXyz(float[] values) {
        float l = Math.max(0.0f, Math.min(100.0f, values[0]));
        float a = Math.max(-128.0f, Math.min(128.0f, values[1]));
        float b = Math.max(-128.0f, Math.min(128.0f, values[2]));
        // For L = 100 and a = b = 0, fx = fy = fz = 1, and each cube is above EPSILON, so the
        // result is the white point itself.
        float fy = (l + 16.0f) / 116.0f;
        float fx = fy + a / 500.0f;
        float fz = fy - b / 200.0f;
        float[] white = WhitePoints.DEFAULT;
        values[0] = white[0] * inverse(fx);
        // KAPPA * EPSILON equals 8, so any L at or below 8 uses the linear part l / KAPPA.
        values[1] = white[1] * (l > KAPPA * EPSILON ? fy * fy * fy : l / KAPPA);
        values[2] = white[2] * inverse(fz);
        return values;
    }

    private static float inverse(float f) {
        float cube = f * f * f;
        return cube > EPSILON ? cube : (116.0f * f - 16.0f) / KAPPA;
    }

    private static float forward(float t) {
        return t > EPSILON ? (float) Math.cbrt(t) : (KAPPA * t + 16.0f) / 116.0f;
    }

    @Override
    public float[] fromXyz(float[] values) {
        float[] white = WhitePoints.DEFAULT;
        float fx = forward(values[0] / white[0]);
        float fy = forward(values[1] / white[1]);
        float fz = forward(values[2] / white[2]);
        // Out-of-gamut XYZ can give values past the Lab limits, and these are clamped to the same
        // ranges that getMinValue and getMaxValue report.
        values[0] = Math.max(0.0f, Math.min(100.0f, 116.0f * fy - 16.0f));
        values[1] = Math.max(-128.0f, Math.min(128.0f, 500.0f * (fx - fy)));
        values[2] = Math.max(-128.0f, Math.min(128.0f, 200.0f * (fy - fz)));
        return values;
    }
}
