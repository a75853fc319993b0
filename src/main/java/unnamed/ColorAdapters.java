package unnamed;

/**
 * Chromatic adaptation: moves colors seen under one white point to another with the Bradford
 * cone response. adapt gives an RGB space re-expressed relative to D50, the connection white.
 */
public final class ColorAdapters {
    private static final float[] BRADFORD = {
            0.8951f, 0.2664f, -0.1614f,
            -0.7502f, 1.7135f, 0.0367f,
            0.0389f, -0.0685f, 1.0296f};
    /**
     * Computed once from BRADFORD when the class loads, so the two matrices always stay inverses
     * of each other.
     */
    private static final float[] BRADFORD_INVERSE = MatrixOps.invert3x3(BRADFORD);

    private ColorAdapters() {
    }

    /** The space adapted to D50; spaces that are not RGB are returned as they are. */
    public static ColorSpaceModel adapt(ColorSpaceModel space) {
        if (space instanceof RgbColorSpaceModel) {
            return ((RgbColorSpaceModel) space).adaptedTo(WhitePoints.D50);
        }
        return space;
    }

    /** The XYZ-to-XYZ matrix (row-major 3x3) taking sourceWhite to destinationWhite. */
    public static float[] bradford(float[] sourceWhite, float[] destinationWhite) {
        float[] src = MatrixOps.mul3x3Vector(BRADFORD, sourceWhite);
        float[] dst = MatrixOps.mul3x3Vector(BRADFORD, destinationWhite);
        // Per-cone ratio of destination response to source response. Identical whites give ratios
        // of 1, and the result is then the identity matrix.
        float[] scale = {
                dst[0] / src[0], 0.0f, 0.0f,
                0.0f, dst[1] / src[1], 0.0f,
                0.0f, 0.0f, dst[2] / src[2]};
        // Read right to left: XYZ into cone space, scale each cone, then back to XYZ.
        return MatrixOps.mul3x3(BRADFORD_INVERSE, MatrixOps.mul3x3(scale, BRADFORD));
    }
}
