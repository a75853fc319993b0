package unnamed;

/** A closed range of floats from start to endInclusive (a single point when both are equal). */
public final class ClosedFloatRange {
    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /** The range holding only value. */
    public ClosedFloatRange(float value) {
        this(value, value);
    }

    /** Empty when start is above endInclusive (or either is NaN). */
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClosedFloatRange)) {
            return false;
        }
        ClosedFloatRange that = (ClosedFloatRange) other;
        // All empty ranges equal one another whatever their bounds, e.g. 2..1 equals 5..0.
        // Non-empty ranges compare bounds with ==.
        return isEmpty() && that.isEmpty() || start == that.start && endInclusive == that.endInclusive;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, so ranges that equals treats as equal through emptiness
        // also hash alike.
        return isEmpty() ? -1 : Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
