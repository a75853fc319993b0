package unnamed;

/** Comparison of packed values (two 32-bit halves in a long, as sizes and offsets are kept). */
public final class Bits {
    private Bits() {
    }

    /** True when both packed values hold the same bits, so both halves are equal. */
    public static boolean same(long first, long second) {
        // Bitwise: packed floats 0.0 and -0.0 differ, identical NaN bits match.
        return first == second;
    }
}
