package unnamed;

/**
 * A rectangle with a radius at each corner (a rounded rect). Each radius is packed as x in the
 * high 32 bits and y in the low 32 bits (float bits), so corners may be elliptical.
 */
public final class RoundedBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundedBounds(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /** The same circular radius at every corner. */
    public static RoundedBounds of(float left, float top, float right, float bottom, float radius) {
        long r = PackedValues.pack(radius, radius);
        return new RoundedBounds(left, top, right, bottom, r, r, r, r);
    }

    /** A packed corner radius reduced by amount on both axes, not below zero. */
    public static long shrinkRadius(float amount, long radius) {
        // Each axis shrinks on its own and stops at 0. For example, radius (8, 3) shrunk by 5
        // gives (3, 0).
        return PackedValues.pack(Math.max(0.0f, PackedValues.x(radius) - amount), Math.max(0.0f, PackedValues.y(radius) - amount));
    }

    public float getWidth() {
        // Negative when right is less than left; scaledToFit takes the absolute value.
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    public Rect2 getBounds() {
        return new Rect2(left, top, right, bottom);
    }

    /** True when all four corners have the same radius and both its axes are equal. */
    public boolean isSimple() {
        // Comparing the packed longs checks both x and y of each corner at once.
        return topLeftRadius == topRightRadius && topLeftRadius == bottomRightRadius && topLeftRadius == bottomLeftRadius
                && PackedValues.x(topLeftRadius) == PackedValues.y(topLeftRadius);
    }

    /**
     * The radii scaled down together when neighbouring corners would overlap, as the framework
     * draws them; the result has radii that fit.
     */
    public RoundedBounds scaledToFit() {
        float width = Math.abs(getWidth());
        float height = Math.abs(getHeight());
        float scale = 1.0f;
        // On each side, the two radii along that axis must fit within the side's length. The
        // smallest ratio wins, and all eight values are multiplied by it, so corners keep their
        // proportions. For example, width 100 with top radii 80 and 40 gives scale 100 / 120 ≈
        // 0.833.
        scale = fit(scale, PackedValues.y(bottomLeftRadius), PackedValues.y(topLeftRadius), height);
        scale = fit(scale, PackedValues.x(topLeftRadius), PackedValues.x(topRightRadius), width);
        scale = fit(scale, PackedValues.y(topRightRadius), PackedValues.y(bottomRightRadius), height);
        scale = fit(scale, PackedValues.x(bottomRightRadius), PackedValues.x(bottomLeftRadius), width);
        // When no side overflows, the same instance comes back and nothing is allocated.
        if (scale >= 1.0f) {
            return this;
        }
        return new RoundedBounds(left, top, right, bottom, PackedValues.times(topLeftRadius, scale), PackedValues.times(topRightRadius, scale),
                PackedValues.times(bottomRightRadius, scale), PackedValues.times(bottomLeftRadius, scale));
    }

    private static float fit(float scale, float first, float second, float limit) {
        float sum = first + second;
        // Only an overflowing side lowers scale, and limit / sum is then below 1.
        if (sum > limit && sum != 0.0f) {
            return Math.min(scale, limit / sum);
        }
        return scale;
    }

    /** The radii as the eight floats android Path.addRoundRect takes (x, y per corner, clockwise). */
    public float[] radiiArray() {
        return new float[]{
                PackedValues.x(topLeftRadius), PackedValues.y(topLeftRadius),
                PackedValues.x(topRightRadius), PackedValues.y(topRightRadius),
                PackedValues.x(bottomRightRadius), PackedValues.y(bottomRightRadius),
                PackedValues.x(bottomLeftRadius), PackedValues.y(bottomLeftRadius)};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedBounds)) {
            return false;
        }
        RoundedBounds that = (RoundedBounds) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0. This matches
        // Float.hashCode, so equal objects always share a hash.
        return Float.compare(left, that.left) == 0 && Float.compare(top, that.top) == 0 && Float.compare(right, that.right) == 0
                && Float.compare(bottom, that.bottom) == 0 && topLeftRadius == that.topLeftRadius && topRightRadius == that.topRightRadius
                && bottomRightRadius == that.bottomRightRadius && bottomLeftRadius == that.bottomLeftRadius;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields, in the same order, as equals.
        int h = Float.hashCode(left);
        h = h * 31 + Float.hashCode(top);
        h = h * 31 + Float.hashCode(right);
        h = h * 31 + Float.hashCode(bottom);
        h = h * 31 + Long.hashCode(topLeftRadius);
        h = h * 31 + Long.hashCode(topRightRadius);
        h = h * 31 + Long.hashCode(bottomRightRadius);
        return h * 31 + Long.hashCode(bottomLeftRadius);
    }

    @Override
    public String toString() {
        // Prints "RoundRect", not the class name, and formats each radius through
        // PackedValues.toString.
        return "RoundRect(rect=" + left + ", " + top + ", " + right + ", " + bottom + ", radii=" + PackedValues.toString(topLeftRadius) + ", "
                + PackedValues.toString(topRightRadius) + ", " + PackedValues.toString(bottomRightRadius) + ", " + PackedValues.toString(bottomLeftRadius) + ")";
    }
}
