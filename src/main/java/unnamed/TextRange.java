package unnamed;

/**
 * A range of text offsets packed into one long (start in the high 32 bits, end in the low 32):
 * the selection of a text field, or a composition region (boxed as a TextRange, null for none).
 * start may be after end (a selection made backwards); min/max order them.
 */
public final class TextRange {
    /** The collapsed range at offset 0. */
    public static final long ZERO = 0L;

    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long create(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // end is masked to its low 32 bits so it cannot overwrite start; for example, create(3, 7)
        // packs to 0x0000000300000007.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static long collapsed(int offset) {
        return create(offset, offset);
    }

    public static int getStart(long range) {
        // The shift moves start down from the high half, and the cast drops everything above 32
        // bits.
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        // The cast keeps only the low 32 bits, which hold end.
        return (int) range;
    }

    public static int getMin(long range) {
        return Math.min(getStart(range), getEnd(range));
    }

    public static int getMax(long range) {
        return Math.max(getStart(range), getEnd(range));
    }

    public static int getLength(long range) {
        // The ends are ordered first, so (7, 3) and (3, 7) both have length 4.
        return getMax(range) - getMin(range);
    }

    public static boolean isCollapsed(long range) {
        return getStart(range) == getEnd(range);
    }

    public static boolean isReversed(long range) {
        return getStart(range) > getEnd(range);
    }

    public static boolean rangesEqual(long a, long b) {
        return a == b;
    }

    /** Whether offset lies in [min, max). */
    public static boolean contains(long range, int offset) {
        // A collapsed range contains no offset, because min equals max.
        return offset >= getMin(range) && offset < getMax(range);
    }

    /** The range with both ends clamped into [minimum, maximum]. */
    public static long coerceIn(long range, int minimum, int maximum) {
        int start = Math.max(minimum, Math.min(getStart(range), maximum));
        int end = Math.max(minimum, Math.min(getEnd(range), maximum));
        // Each end is clamped on its own, so a backwards range stays backwards. For example, (10,
        // 2) in [0, 5] gives (5, 2). If nothing changed, the same long comes back.
        return start == getStart(range) && end == getEnd(range) ? range : create(start, end);
    }

    public static String toString(long range) {
        return "TextRange(" + getStart(range) + ", " + getEnd(range) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return toString(packedValue);
    }

    /** Whether two packed ranges are the same range (same start and end, in the same order). */
    public static boolean equal(long first, long second) {
        // The packed longs are compared, so (3, 7) and (7, 3) are not equal.
        return first == second;
    }
}
