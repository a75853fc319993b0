/*
 * Shared animation constants: a NaN size that marks an unspecified value, a two-float vector
 * converter, and a spring spec built from a packed threshold.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final AnimationVector2D UNSPECIFIED_SIZE = new AnimationVector2D(Float.NaN, Float.NaN);
    public static final VectorConverter VECTOR_CONVERTER;
    public static final long DEFAULT_THRESHOLD_BITS;
    public static final SpringSpec DEFAULT_THRESHOLD;

    static {
        VECTOR_CONVERTER = new VectorConverter(new ConverterLambda(5), new ConverterLambda(6));
        // Two 0.01f values packed into one long
        DEFAULT_THRESHOLD_BITS = ((long)Float.floatToRawIntBits(0.01f) << 32) | ((long)Float.floatToRawIntBits(0.01f) & 4294967295L);
        // The packed bits are wrapped in a PackedValue before being handed to SpringSpec.
        DEFAULT_THRESHOLD = new SpringSpec(new PackedValue(DEFAULT_THRESHOLD_BITS));
    }
}
