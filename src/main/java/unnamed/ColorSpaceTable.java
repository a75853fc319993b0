/*
 * Creates every named color space once, as static fields, and serves them by id and as cached
 * converters between pairs of spaces. Java runs static initializers in textual order, so the
 * primaries arrays must stay above the spaces that read them, and BY_ID must stay below every
 * space it lists, or those slots would hold null. byId indexes BY_ID directly, so each space's
 * position there must equal its id. connect packs two ids into one int key and keeps each
 * converter it builds in connectors, which all threads share.
 */
package unnamed;


/**
 * The named color spaces, each at its fixed id (the id packed colors carry in their low six bits):
 * 0 sRGB, 1 linear sRGB, 2 extended sRGB, 3 linear extended sRGB, 4 BT.709, 5 BT.2020, 6 DCI-P3,
 * 7 Display P3, 8 NTSC 1953, 9 SMPTE C, 10 Adobe RGB, 11 ProPhoto RGB, 12 ACES, 13 ACEScg,
 * 14 CIE XYZ, 15 CIE Lab, 16 unspecified (the space of "no color"), 17 Oklab.
 */
public final class ColorSpaceTable {
    /**
     * Chromaticity x, y pairs of the red, green and blue primaries; the four sRGB variants, BT.709
     * and the unspecified space all pass this same array.
     */
    private static final float[] SRGB_PRIMARIES = {0.640f, 0.330f, 0.300f, 0.600f, 0.150f, 0.060f};
    /**
     * Shared by DCI-P3 and Display P3, which differ only in white point and transfer function.
     */
    private static final float[] P3_PRIMARIES = {0.680f, 0.320f, 0.265f, 0.690f, 0.150f, 0.060f};
    private static final float[] BT2020_PRIMARIES = {0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f};

    public static final RgbColorSpaceModel srgb = RgbColorSpaceModel.withCurve("sRGB IEC61966-2.1", SRGB_PRIMARIES, WhitePoints.D65,
            1.0 / 1.055, 0.055 / 1.055, 1.0 / 12.92, 0.04045, 2.4, 0.0f, 1.0f, 0);
    public static final RgbColorSpaceModel linearSrgb = RgbColorSpaceModel.withGamma("sRGB IEC61966-2.1 (Linear)", SRGB_PRIMARIES, WhitePoints.D65, 1.0, 0.0f, 1.0f, 1);
    public static final RgbColorSpaceModel extendedSrgb = RgbColorSpaceModel.withCurve("scRGB-nl IEC 61966-2-2:2003", SRGB_PRIMARIES, WhitePoints.D65,
            1.0 / 1.055, 0.055 / 1.055, 1.0 / 12.92, 0.04045, 2.4, -0.799f, 2.399f, 2);
    public static final RgbColorSpaceModel linearExtendedSrgb = RgbColorSpaceModel.withGamma("scRGB IEC 61966-2-2:2003", SRGB_PRIMARIES, WhitePoints.D65, 1.0, -0.5f, 7.499f, 3);
    public static final RgbColorSpaceModel bt709 = RgbColorSpaceModel.withCurve("Rec. ITU-R BT.709-5", SRGB_PRIMARIES, WhitePoints.D65,
            1.0 / 1.099, 0.099 / 1.099, 1.0 / 4.5, 0.081, 1.0 / 0.45, 0.0f, 1.0f, 4);
    public static final RgbColorSpaceModel bt2020 = RgbColorSpaceModel.withCurve("Rec. ITU-R BT.2020-1", BT2020_PRIMARIES, WhitePoints.D65,
            1.0 / 1.0993, 0.0993 / 1.0993, 1.0 / 4.5, 0.08145, 1.0 / 0.45, 0.0f, 1.0f, 5);
    public static final RgbColorSpaceModel dciP3 = RgbColorSpaceModel.withGamma("SMPTE RP 431-2-2007 DCI (P3)", P3_PRIMARIES, new WhitePoint(0.314f, 0.351f), 2.6, 0.0f, 1.0f, 6);
    public static final RgbColorSpaceModel displayP3 = RgbColorSpaceModel.withCurve("Display P3", P3_PRIMARIES, WhitePoints.D65,
            1.0 / 1.055, 0.055 / 1.055, 1.0 / 12.92, 0.039, 2.4, 0.0f, 1.0f, 7);
    public static final RgbColorSpaceModel ntsc1953 = RgbColorSpaceModel.withCurve("NTSC (1953)", new float[]{0.67f, 0.33f, 0.21f, 0.71f, 0.14f, 0.08f}, WhitePoints.C,
            1.0 / 1.099, 0.099 / 1.099, 1.0 / 4.5, 0.081, 1.0 / 0.45, 0.0f, 1.0f, 8);
    public static final RgbColorSpaceModel smpteC = RgbColorSpaceModel.withCurve("SMPTE-C RGB", new float[]{0.630f, 0.340f, 0.310f, 0.595f, 0.155f, 0.070f}, WhitePoints.D65,
            1.0 / 1.099, 0.099 / 1.099, 1.0 / 4.5, 0.081, 1.0 / 0.45, 0.0f, 1.0f, 9);
    public static final RgbColorSpaceModel adobeRgb = RgbColorSpaceModel.withGamma("Adobe RGB (1998)", new float[]{0.64f, 0.33f, 0.21f, 0.71f, 0.15f, 0.06f}, WhitePoints.D65, 2.2, 0.0f, 1.0f, 10);
    public static final RgbColorSpaceModel proPhotoRgb = RgbColorSpaceModel.withCurve("ROMM RGB ISO 22028-2:2013", new float[]{0.7347f, 0.2653f, 0.1596f, 0.8404f, 0.0366f, 0.0001f}, WhitePoints.D50,
            1.0, 0.0, 1.0 / 16.0, 0.031248, 1.8, 0.0f, 1.0f, 11);
    public static final RgbColorSpaceModel aces = RgbColorSpaceModel.withGamma("SMPTE ST 2065-1:2012 ACES", new float[]{0.7347f, 0.2653f, 0.0f, 1.0f, 0.0001f, -0.077f}, WhitePoints.D60, 1.0, -65504.0f, 65504.0f, 12);
    public static final RgbColorSpaceModel acescg = RgbColorSpaceModel.withGamma("Academy S-2014-004 ACEScg", new float[]{0.713f, 0.293f, 0.165f, 0.830f, 0.128f, 0.044f}, WhitePoints.D60, 1.0, -65504.0f, 65504.0f, 13);
    public static final XyzColorSpaceModel cieXyz = new XyzColorSpaceModel("Generic XYZ", 14);
    public static final LabColorSpaceModel cieLab = new LabColorSpaceModel("Generic L*a*b*", 15);
    /**
     * Same primaries and curve as srgb but with its own id 16, so a packed "no color" can be told
     * apart from a real sRGB color by id alone.
     */
    public static final RgbColorSpaceModel unspecified = RgbColorSpaceModel.withCurve("None", SRGB_PRIMARIES, WhitePoints.D65,
            1.0 / 1.055, 0.055 / 1.055, 1.0 / 12.92, 0.04045, 2.4, 0.0f, 1.0f, 16);
    public static final OklabColorSpaceModel oklab = new OklabColorSpaceModel("Oklab", 17);

    /**
     * Position i must hold the space whose id is i, because byId returns BY_ID[id] without
     * checking the id field.
     */
    private static final ColorSpaceModel[] BY_ID = {
            srgb, linearSrgb, extendedSrgb, linearExtendedSrgb, bt709, bt2020, dciP3, displayP3,
            ntsc1953, smpteC, adobeRgb, proPhotoRgb, aces, acescg, cieXyz, cieLab, unspecified, oklab};

    private ColorSpaceTable() {
    }

    /** The space with an id; unknown ids are an error. */
    public static ColorSpaceModel byId(int id) {
        // Only ids 0 through 17 are valid; 18 to 63 still fit the six-bit field but have no space,
        // so they fail here with a clear message instead of an array index error.
        if (id < 0 || id >= BY_ID.length) {
            throw new IllegalArgumentException("Unknown color space id " + id);
        }
        return BY_ID[id];
    }

    /**
     * Converters built by connect, keyed the same way as sharedConfig; reads and writes happen
     * only under this map's own monitor.
     */
    private static final IntObjectMap connectors = new IntObjectMap();

    /**
     * The converter from source to destination: the shared table's (sRGB and Oklab) when it has
     * one, otherwise one made on first use and kept. Keys hold the source id in the low six bits
     * and the destination id above them.
     */
    public static ColorConverter connect(ColorSpaceModel source, ColorSpaceModel destination) {
        // Every id is below 64, so each fits in six bits and the two never overlap: sRGB (0) to
        // Oklab (17) gives 0 | 17 << 6 = 1088, while Oklab to sRGB gives 17.
        int key = source.id | (destination.id << 6);
        // Checked before taking the lock, so pairs found in the shared table never wait on it.
        Object shared = SharedTable.sharedConfig.get(key);
        if (shared != null) {
            return (ColorConverter) shared;
        }
        // Lookup and insert share one lock, so two threads asking for the same new pair get the
        // same converter, and it is built only once.
        synchronized (connectors) {
            ColorConverter converter = (ColorConverter) connectors.get(key);
            if (converter == null) {
                converter = new ColorConverter(source, destination, 0);
                connectors.set(key, converter);
            }
            return converter;
        }
    }
}
