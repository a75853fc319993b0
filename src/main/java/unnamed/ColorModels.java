package unnamed;

/**
 * Color models as packed longs: component count in the high 32 bits, model index in the low 32.
 * RGB is 3 components (3L << 32), XYZ and LAB too, CMYK 4.
 */
public final class ColorModels {
    public static final long RGB = 3L << 32;
    /**
     * The low 32 bits keep apart models that share a component count: RGB, XYZ and LAB all hold 3
     * in the high half.
     */
    public static final long XYZ = (3L << 32) | 1L;
    public static final long LAB = (3L << 32) | 2L;
    public static final long CMYK = (4L << 32) | 3L;

    private ColorModels() {
    }

    public static boolean isSame(long model, long other) {
        return model == other;
    }

    public static int componentCount(long model) {
        // The unsigned shift reads the high half as the count, e.g. CMYK gives 4.
        return (int) (model >>> 32);
    }

    public static String name(long model) {
        return model == RGB ? "Rgb" : model == XYZ ? "Xyz" : model == LAB ? "Lab" : model == CMYK ? "Cmyk" : "Unknown";
    }
}
