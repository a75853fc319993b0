package unnamed;

/**
 * A color packed into a long, boxed where a value object is needed (value), with the static
 * helpers that work on the packed long. An sRGB color holds its ARGB int in the high 32 bits and
 * zeros below. A color in another space holds red, green and blue as half floats (bits 48-63,
 * 32-47, 16-31), alpha as a 10-bit fraction (bits 6-15) and the color space id (bits 0-5).
 * UNSPECIFIED (16) is the transparent color of the unspecified space, meaning "no color given".
 */
public final class ColorValue {
    /**
     * Space id 16 sits in the low six bits, with alpha and components all zero.
     */
    public static final long UNSPECIFIED = 16L;
    /**
     * The ARGB int is shifted into the high 32 bits, leaving the low six bits 0, which is the sRGB
     * id.
     */
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public static final long TRANSPARENT = 0L;
    public static final long RED = 0xFFFF0000L << 32;
    public static final long GREEN = 0xFF00FF00L << 32;
    public static final long BLUE = 0xFF0000FFL << 32;
    public static final long GRAY = 0xFF888888L << 32;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** A packed sRGB color from an ARGB int. */
    public static long fromArgb(int argb) {
        // Sign extension of a negative int (alpha 0x80 or more) is shifted out, so the high 32
        // bits are exactly argb, e.g. 0xFF000000 gives 0xFF00000000000000.
        return ((long) argb) << 32;
    }

    /** A packed sRGB color from components in 0..1 (out-of-range values are clamped). */
    public static long fromComponents(float red, float green, float blue, float alpha) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 0.5 gives 128 and 1.0 gives 255.
        int a = (int) (clamp(alpha) * 255.0f + 0.5f);
        int r = (int) (clamp(red) * 255.0f + 0.5f);
        int g = (int) (clamp(green) * 255.0f + 0.5f);
        int b = (int) (clamp(blue) * 255.0f + 0.5f);
        return fromArgb((a << 24) | (r << 16) | (g << 8) | b);
    }

    /** Packs components that are already in the given space id (id 0 is sRGB, packed as ARGB). */
    public static long pack(float red, float green, float blue, float alpha, int spaceId) {
        // Id 0 uses the 8-bit ARGB layout, so it cannot take the half-float layout below.
        if (spaceId == 0) {
            return fromComponents(red, green, blue, alpha);
        }
        // The mask keeps only the 16 half-float bits, so sign extension of the short cannot spill
        // into the other fields.
        long r = HalfFloat.fromFloat(red) & 0xFFFFL;
        long g = HalfFloat.fromFloat(green) & 0xFFFFL;
        long b = HalfFloat.fromFloat(blue) & 0xFFFFL;
        // Alpha gets 10 bits, e.g. 1.0 gives 1023 and 0.5 gives 512.
        long a = (long) (Math.max(0.0f, Math.min(1.0f, alpha)) * 1023.0f + 0.5f);
        // Ids above 63 wrap, because only six bits are kept.
        return (r << 48) | (g << 32) | (b << 16) | (a << 6) | (spaceId & 0x3FL);
    }

    private static float clamp(float v) {
        return v < 0.0f ? 0.0f : v > 1.0f ? 1.0f : v;
    }

    /** The color space id in the low six bits. */
    public static int spaceId(long color) {
        return (int) (color & 0x3FL);
    }

    public static float red(long color) {
        // A colour counts as sRGB when its low six bits are zero. Its red is the ARGB red byte,
        // bits 48-55.
        if ((color & 0x3FL) == 0L) {
            return ((color >>> 48) & 0xFF) / 255.0f;
        }
        // The cast hands the 16 bits to HalfFloat as a short.
        return HalfFloat.toFloat((short) ((color >>> 48) & 0xFFFF));
    }

    public static float green(long color) {
        if ((color & 0x3FL) == 0L) {
            // sRGB green is bits 40-47.
            return ((color >>> 40) & 0xFF) / 255.0f;
        }
        return HalfFloat.toFloat((short) ((color >>> 32) & 0xFFFF));
    }

    public static float blue(long color) {
        if ((color & 0x3FL) == 0L) {
            // sRGB blue is bits 32-39.
            return ((color >>> 32) & 0xFF) / 255.0f;
        }
        return HalfFloat.toFloat((short) ((color >>> 16) & 0xFFFF));
    }

    public static float alpha(long color) {
        if ((color & 0x3FL) == 0L) {
            return ((color >>> 56) & 0xFF) / 255.0f;
        }
        // Alpha of a non-sRGB colour is the 10-bit field, e.g. 1023 gives 1.0.
        return ((color >>> 6) & 0x3FF) / 1023.0f;
    }

    /** The same color with another alpha. */
    public static long withAlpha(float alpha, long color) {
        // The space is kept. An sRGB colour is re-rounded to 8 bits a channel.
        return pack(red(color), green(color), blue(color), alpha, spaceId(color));
    }

    /** The color space of a packed color. */
    public static ColorSpaceModel of(long color) {
        return ColorSpaceTable.byId(spaceId(color));
    }

    /** The color converted into another space (alpha kept). */
    public static long convert(long color, ColorSpaceModel destination) {
        ColorSpaceModel source = of(color);
        // Spaces are compared by identity. The same space returns the exact long, without the
        // rounding of a round trip.
        if (source == destination) {
            return color;
        }
        return ColorSpaceTable.connect(source, destination).convert(color);
    }

    /** The ARGB int of the color, converted to sRGB first when it is in another space. */
    public static int toArgb(long color) {
        if ((color & 0x3FL) == 0L) {
            return (int) (color >>> 32);
        }
        // UNSPECIFIED has nonzero low bits, so the test above misses it. It is answered as 0
        // before any conversion.
        if (color == UNSPECIFIED) {
            return 0;
        }
        return (int) (convert(color, ColorSpaceTable.srgb) >>> 32);
    }

    public static boolean isSpecified(long color) {
        // Only the exact long 16 counts as unspecified.
        return color != UNSPECIFIED;
    }

    /** Packed colors are equal when their longs are. */
    public static boolean same(long first, long second) {
        // There is no tolerance. The same colour packed in two spaces compares unequal.
        return first == second;
    }

    /** The color's luminance (0 black to 1 white) from its linear sRGB components. */
    public static float luminance(long color) {
        // The weights are the Rec. 709 luma weights. White gives 1 and black gives 0. The result
        // is clamped to 0..1.
        long srgb = (color & 0x3FL) == 0L ? color : convert(color, ColorSpaceTable.srgb);
        double r = linear(red(srgb));
        double g = linear(green(srgb));
        double b = linear(blue(srgb));
        float l = (float) (0.2126 * r + 0.7152 * g + 0.0722 * b);
        return l < 0.0f ? 0.0f : l > 1.0f ? 1.0f : l;
    }

    private static double linear(double c) {
        // This inverts the sRGB transfer curve. Values up to 0.04045 take the linear segment, and
        // 0.5 gives about 0.214.
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** Draws src over dst (straight alpha), both taken as sRGB. */
    public static long compositeOver(long src, long dst) {
        float sa = alpha(src);
        float da = alpha(dst);
        // This is the alpha of src over dst, e.g. 0.5 over 0.5 gives 0.75.
        float a = sa + da * (1.0f - sa);
        // A zero result returns early, which keeps the divisions below from dividing by zero.
        if (a == 0.0f) {
            return TRANSPARENT;
        }
        long s = (src & 0x3FL) == 0L ? src : convert(src, ColorSpaceTable.srgb);
        long d = (dst & 0x3FL) == 0L ? dst : convert(dst, ColorSpaceTable.srgb);
        // Dividing by a turns the premultiplied sum back into straight alpha.
        float r = (red(s) * sa + red(d) * da * (1.0f - sa)) / a;
        float g = (green(s) * sa + green(d) * da * (1.0f - sa)) / a;
        float b = (blue(s) * sa + blue(d) * da * (1.0f - sa)) / a;
        // The result is always sRGB, whatever spaces the inputs were in.
        return fromComponents(r, g, b, a);
    }

    /** Linear blend from start (fraction 0) to stop (fraction 1), in the Oklab space. */
    public static long lerp(long start, long stop, float fraction) {
        ColorSpaceModel oklab = ColorSpaceTable.oklab;
        long a = convert(start, oklab);
        long b = convert(stop, oklab);
        float t = fraction < 0.0f ? 0.0f : fraction > 1.0f ? 1.0f : fraction;
        // In Oklab the red, green and blue slots hold L, a and b.
        float l = red(a) + (red(b) - red(a)) * t;
        float ca = green(a) + (green(b) - green(a)) * t;
        float cb = blue(a) + (blue(b) - blue(a)) * t;
        float alpha = alpha(a) + (alpha(b) - alpha(a)) * t;
        // The result is in stop's space, not start's.
        return convert(pack(l, ca, cb, alpha, oklab.id), of(stop));
    }

    public static String toString(long color) {
        return "Color(" + red(color) + ", " + green(color) + ", " + blue(color) + ", " + alpha(color) + ", " + of(color).name + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Colours are equal only when their packed longs are equal.
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toString(value);
    }
}
