/*
 * Converts between 16-bit half floats and 32-bit floats. toFloat widens a half by moving its 5-bit
 * exponent from bias 15 to bias 127 and shifting its 10-bit mantissa up 13 bits. fromFloat narrows
 * a float by dropping mantissa bits, rounding to nearest with ties to even. Values too large
 * become infinity, and values too small become a zero that keeps the sign.
 */
package unnamed;

/**
 * IEEE 754 half-precision (16-bit) floats as stored in packed colors: conversions to and from
 * float, rounding to nearest even.
 */
public final class HalfFloat {
    private HalfFloat() {
    }

    public static float toFloat(short half) {
        int bits = half & 0xFFFF;
        int sign = (bits & 0x8000) << 16;
        int exponent = (bits >>> 10) & 0x1F;
        int mantissa = bits & 0x3FF;
        if (exponent == 0) {
            if (mantissa == 0) {
                return Float.intBitsToFloat(sign);
            }
            // Subnormal: value = mantissa * 2^-24.
            float value = mantissa * 5.9604645E-8f;
            return sign != 0 ? -value : value;
        }
        if (exponent == 0x1F) {
            return Float.intBitsToFloat(sign | 0x7F800000 | (mantissa << 13));
        }
        // For a normal half, 0x3C00 has exponent 15 and mantissa 0, so the float exponent is 15 -
        // 15 + 127 = 127, which gives 1.0.
        return Float.intBitsToFloat(sign | ((exponent - 15 + 127) << 23) | (mantissa << 13));
    }

    public static short fromFloat(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = (bits >>> 16) & 0x8000;
        int exponent = (bits >>> 23) & 0xFF;
        int mantissa = bits & 0x7FFFFF;
        if (exponent == 0xFF) {
            // Infinity stays infinity, NaN keeps a quiet mantissa bit.
            return (short) (sign | 0x7C00 | (mantissa != 0 ? 0x200 : 0));
        }
        int unbiased = exponent - 127;
        if (unbiased > 15) {
            return (short) (sign | 0x7C00);
        }
        if (unbiased >= -14) {
            int halfMantissa = mantissa >>> 13;
            int rest = mantissa & 0x1FFF;
            int result = sign | ((unbiased + 15) << 10) | halfMantissa;
            // rest 0x1000 is exactly half of the 13 dropped bits. Above half rounds up; exactly
            // half rounds up only when the kept mantissa is odd. A carry out of the mantissa rolls
            // into the exponent, so 0x7BFF plus one becomes 0x7C00, which is infinity.
            if (rest > 0x1000 || (rest == 0x1000 && (halfMantissa & 1) != 0)) {
                result++;
            }
            return (short) result;
        }
        // Below 2^-25 a value is under half of the smallest subnormal (2^-24), so it rounds to
        // zero and only the sign is kept.
        if (unbiased < -25) {
            return (short) sign;
        }
        // Subnormal half: shift the full mantissa (with its implicit bit) into place.
        int full = mantissa | 0x800000;
        // For unbiased -15, shift is 14, so 0x800000 >>> 14 gives 0x200, and 0x200 * 2^-24 =
        // 2^-15.
        int shift = -unbiased - 14 + 13;
        int halfMantissa = full >>> shift;
        int rest = full & ((1 << shift) - 1);
        int halfway = 1 << (shift - 1);
        if (rest > halfway || (rest == halfway && (halfMantissa & 1) != 0)) {
            halfMantissa++;
        }
        return (short) (sign | halfMantissa);
    }
}
