/*
 * Holds two constants; PACKED evaluates to a value with only its low 50 bits set.
 */
package unnamed;

public abstract class LayoutBits {
    public static final int DEFAULT = 0;
    public static final long PACKED;

    static {
        PACKED = ((long) Math.min(0, 1023) << 50) | 0x3ffffffffffffL;
    }
}
