package unnamed;

/**
 * Layout constraints: min/max width and height packed in one long, 16 bits each (min width in bits
 * 0-15, max width 16-31, min height 32-47, max height 48-63); 0xFFFF stands for an unbounded
 * maximum, reported as Integer.MAX_VALUE. Instances box the packed value.
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;
    /**
     * 0xFFFF is reserved for an unbounded maximum, so 0xFFFE (65534) is the largest finite bound
     * that can be stored.
     */
    private static final int LARGEST = 0xFFFE;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    private static long bits(int v) {
        if (v == INFINITY) {
            return MASK;
        }
        // Negative values pack as 0 and values above 65534 pack as 65534, so 70000 is stored as
        // 65534. Only INFINITY packs as 0xFFFF.
        return Math.max(0, Math.min(v, LARGEST));
    }

    private static int unbits(long bits, boolean max) {
        int v = (int) (bits & MASK);
        // Only maxima read 0xFFFF back as INFINITY. create never stores 0xFFFF in a minimum,
        // because it rejects infinite minima and clamps finite ones.
        return max && v == MASK ? INFINITY : v;
    }

    /** Packs the four bounds; a maximum below its minimum is raised to the minimum. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (minWidth == INFINITY || minHeight == INFINITY) {
            throw new IllegalArgumentException("minWidth and minHeight must be finite");
        }
        // A maximum below its minimum is raised to it: create(100, 50, 0, INFINITY) stores a max
        // width of 100.
        if (maxWidth != INFINITY && maxWidth < minWidth) {
            maxWidth = minWidth;
        }
        if (maxHeight != INFINITY && maxHeight < minHeight) {
            maxHeight = minHeight;
        }
        // bits returns a long, so the shifts by 32 and 48 don't overflow an int.
        return bits(minWidth) | (bits(maxWidth) << 16) | (bits(minHeight) << 32) | (bits(maxHeight) << 48);
    }

    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    public static long fixedWidth(int width) {
        return create(width, width, 0, INFINITY);
    }

    public static long fixedHeight(int height) {
        return create(0, INFINITY, height, height);
    }

    public static int minWidth(long c) {
        return unbits(c, false);
    }

    public static int maxWidth(long c) {
        return unbits(c >>> 16, true);
    }

    public static int minHeight(long c) {
        return unbits(c >>> 32, false);
    }

    public static int maxHeight(long c) {
        return unbits(c >>> 48, true);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    /**
     * Copies c with the given bounds; a set bit in mask keeps the original bound instead (1 min
     * width, 2 max width, 4 min height, 8 max height).
     */
    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        // Mask 3 keeps c's min and max width and takes the given height bounds. Mask 0 takes all
        // four given bounds.
        return create((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static int constrainWidth(int width, long c) {
        // An unbounded maximum is Integer.MAX_VALUE, so a width is then limited only by the
        // minimum.
        return Math.max(minWidth(c), Math.min(width, maxWidth(c)));
    }

    public static int constrainHeight(int height, long c) {
        return Math.max(minHeight(c), Math.min(height, maxHeight(c)));
    }

    /** Constrains a packed int size (width high 32 bits, height low 32 bits). */
    public static long constrainSize(long c, long size) {
        int w = constrainWidth((int) (size >> 32), c);
        int h = constrainHeight((int) size, c);
        // The mask keeps a negative height from sign-extending over the width in the high half.
        return ((long) w << 32) | (h & 0xFFFFFFFFL);
    }

    /** Constraints c fitted inside other: each bound clamped to other's range. */
    public static long constrain(long c, long other) {
        // Each bound is clamped separately, then create raises a maximum that fell below its
        // minimum.
        return create(clamp(minWidth(c), other, true), clamp(maxWidth(c), other, true),
                clamp(minHeight(c), other, false), clamp(maxHeight(c), other, false));
    }

    private static int clamp(int v, long other, boolean width) {
        int lo = width ? minWidth(other) : minHeight(other);
        int hi = width ? maxWidth(other) : maxHeight(other);
        return Math.max(lo, Math.min(v, hi));
    }

    /** Shrinks (negative) or grows the bounds by the given horizontal and vertical amounts. */
    public static long offset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        // Infinite maxima stay infinite, and finite bounds stop at 0. Min width 10 and max 100
        // with horizontal -20 give 0 and 80.
        return create(Math.max(0, minWidth(c) + horizontal), maxW == INFINITY ? INFINITY : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(c) + vertical), maxH == INFINITY ? INFINITY : Math.max(0, maxH + vertical));
    }

    /** The same maxima with the minima dropped to zero. */
    public static long loosen(long c) {
        return create(0, maxWidth(c), 0, maxHeight(c));
    }

    public static boolean isSatisfiedBy(long c, long size) {
        int w = (int) (size >> 32);
        int h = (int) size;
        return w >= minWidth(c) && w <= maxWidth(c) && h >= minHeight(c) && h <= maxHeight(c);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Constraints && ((Constraints) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Constraints(minWidth=" + minWidth(value) + ", maxWidth=" + maxWidth(value) + ", minHeight="
                + minHeight(value) + ", maxHeight=" + maxHeight(value) + ")";
    }
}
