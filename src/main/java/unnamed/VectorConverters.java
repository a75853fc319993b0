package unnamed;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;

/**
 * The converters of the plain animated types: Float, Integer, Dp, and packed pairs of floats (an
 * offset or a size kept in one long, the x or width in the high 32 bits) boxed as PackedValue or
 * Long.
 */
public final class VectorConverters {
    /**
     * Any Number is accepted and read as a float.
     */
    public static final VectorConverter FLOAT = new VectorConverter(
            (Function1<Object, Object>) value -> new AnimationVector1D(((Number) value).floatValue()),
            (Function1<Object, Object>) vector -> ((AnimationVector1D) vector).v1);

    public static final VectorConverter INT = new VectorConverter(
            (Function1<Object, Object>) value -> new AnimationVector1D(((Number) value).intValue()),
            (Function1<Object, Object>) vector -> (int) ((AnimationVector1D) vector).v1);

    public static final VectorConverter DP = new VectorConverter(
            (Function1<Object, Object>) value -> new AnimationVector1D(((Dp) value).value),
            (Function1<Object, Object>) vector -> new Dp(((AnimationVector1D) vector).v1));

    /** A packed float pair boxed as PackedValue. */
    public static final VectorConverter PACKED_PAIR = new VectorConverter(
            (Function1<Object, Object>) value -> pairVector(((PackedValue) value).packedValue),
            (Function1<Object, Object>) vector -> new PackedValue(pack((AnimationVector2D) vector)));

    /** A packed float pair boxed as Long. */
    public static final VectorConverter PACKED_LONG = new VectorConverter(
            (Function1<Object, Object>) value -> pairVector(((Number) value).longValue()),
            (Function1<Object, Object>) vector -> pack((AnimationVector2D) vector));

    private VectorConverters() {
    }

    /**
     * The high 32 bits give v1 and the low 32 bits give v2: 0x3F80000040000000 becomes (1.0, 2.0).
     */
    static AnimationVector2D pairVector(long packed) {
        return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)),
                Float.intBitsToFloat((int) (packed & 4294967295L)));
    }

    static long pack(AnimationVector2D vector) {
        // Raw bits keep NaN payloads. The mask stops a negative v2, such as -1.0f (0xBF800000),
        // from sign-extending over v1's bits.
        return ((long) Float.floatToRawIntBits(vector.v1) << 32)
                | ((long) Float.floatToRawIntBits(vector.v2) & 4294967295L);
    }
}
