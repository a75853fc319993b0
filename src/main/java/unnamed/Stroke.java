package unnamed;

/**
 * The stroke style of a draw call: line width, miter limit, cap (0 butt, 1 round, 2 square) and
 * join (0 miter, 1 round, 2 bevel). A draw call given no stroke fills.
 */
public final class Stroke {
    public static final float HAIRLINE_WIDTH = 0.0f;
    public static final float DEFAULT_MITER = 4.0f;

    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    /**
     * With kotlin's defaults for the parameters whose mask bit is set: 1 width (hairline), 2 miter
     * (4), 4 cap (butt), 8 join (miter); bit 16 is the path effect, which strokes here never carry.
     */
    public Stroke(float width, float miter, int cap, int join, int mask) {
        // Example: with mask 3 the stroke gets width 0 and miter 4 whatever was passed.
        this((mask & 1) != 0 ? HAIRLINE_WIDTH : width, (mask & 2) != 0 ? DEFAULT_MITER : miter, (mask & 4) != 0 ? 0 : cap,
                (mask & 8) != 0 ? 0 : join);
    }

    public Stroke(float width) {
        // Cap 0 and join 0: butt and miter.
        this(width, DEFAULT_MITER, 0, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke that = (Stroke) other;
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0, matching Float.hashCode,
        // so equal strokes hash alike.
        return Float.compare(width, that.width) == 0 && Float.compare(miter, that.miter) == 0 && cap == that.cap && join == that.join;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(width) * 31 + Float.hashCode(miter)) * 31 + cap) * 31 + join;
    }

    @Override
    public String toString() {
        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap + ", join=" + join + ")";
    }
}
