/*
 * Converts between Oklab and XYZ in place: the given array is overwritten and returned. toXyz
 * clamps the values, maps them to LMS, cubes them and maps them to XYZ. fromXyz runs the same
 * steps in reverse, using cube roots. All the matrices are built once, when the class loads.
 */
package unnamed;

/**
 * The Oklab perceptual space (L in 0..1, a and b in -0.5..0.5), defined on XYZ under D65; the
 * connection XYZ (D50) is adapted to D65 and back. Color blends are done here, so they look even.
 */
public final class OklabColorSpaceModel extends ColorSpaceModel {
    private static final float[] XYZ_TO_LMS = {
            0.8189330101f, 0.3618667424f, -0.1288597137f,
            0.0329845436f, 0.9293118715f, 0.0361456387f,
            0.0482003018f, 0.2643662691f, 0.6338517070f};
    private static final float[] LMS_TO_LAB = {
            0.2104542553f, 0.7936177850f, -0.0040720468f,
            1.9779984951f, -2.4285922050f, 0.4505937099f,
            0.0259040371f, 0.7827717662f, -0.8086757660f};
    /**
     * Combines a Bradford adaptation from WhitePoints.DEFAULT to D65 with XYZ_TO_LMS, so incoming
     * XYZ is adapted to D65 in the same multiply.
     */
    private static final float[] D50_TO_LMS = MatrixOps.mul3x3(XYZ_TO_LMS, ColorAdapters.bradford(WhitePoints.DEFAULT, WhitePoints.D65.toXyz()));
    /**
     * The reverse matrices are computed as inverses, so each pair matches up to float rounding.
     */
    private static final float[] LMS_TO_D50 = MatrixOps.invert3x3(D50_TO_LMS);
    private static final float[] LAB_TO_LMS = MatrixOps.invert3x3(LMS_TO_LAB);

    public OklabColorSpaceModel(String name, int id) {
        super(name, ColorModels.LAB, id);
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float[] toXyz(float[] values) {
        // Out-of-range input is clamped in the caller's array, for example L 1.2 becomes 1.0 and a
        // -0.7 becomes -0.5.
        values[0] = Math.max(0.0f, Math.min(1.0f, values[0]));
        values[1] = Math.max(-0.5f, Math.min(0.5f, values[1]));
        values[2] = Math.max(-0.5f, Math.min(0.5f, values[2]));
        float[] lms = MatrixOps.mul3x3Vector(LAB_TO_LMS, values);
        for (int i = 0; i < 3; i++) {
            // Cubing reverses the cube root in fromXyz, for example 0.5 becomes 0.125.
            lms[i] = lms[i] * lms[i] * lms[i];
        }
        float[] xyz = MatrixOps.mul3x3Vector(LMS_TO_D50, lms);
        System.arraycopy(xyz, 0, values, 0, 3);
        return values;
    }

    @Override
    public float[] fromXyz(float[] values) {
        float[] lms = MatrixOps.mul3x3Vector(D50_TO_LMS, values);
        for (int i = 0; i < 3; i++) {
            // Math.cbrt keeps the sign, so a negative LMS value gives a negative root (cbrt of -8
            // is -2) instead of NaN.
            lms[i] = (float) Math.cbrt(lms[i]);
        }
        float[] lab = MatrixOps.mul3x3Vector(LMS_TO_LAB, lms);
        // Only the first three entries are overwritten; any entries after them stay as they were.
        System.arraycopy(lab, 0, values, 0, 3);
        return values;
    }
}
