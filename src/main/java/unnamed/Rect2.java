/*
 * An immutable float rectangle with helpers that convert its corners, size and centre to and from
 * packed longs through PackedValues. Its queries treat right and bottom as exclusive, and the
 * operations that move or resize it return new instances.
 */
package unnamed;

/**
 * A rectangle of floats: left and top inclusive, right and bottom exclusive. Points and sizes it
 * takes or gives are packed longs (x or width high, y or height low, as float bits).
 */
public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle at offset with the given packed size. */
    public static Rect2 fromOffsetAndSize(long offset, long size) {
        float x = PackedValues.x(offset);
        float y = PackedValues.y(offset);
        // Right and bottom are offset plus size, so offset (10, 20) with size (30, 40) gives (10,
        // 20, 40, 60).
        return new Rect2(x, y, x + PackedValues.x(size), y + PackedValues.y(size));
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** Width and height packed. */
    public long getSize() {
        return PackedValues.pack(right - left, bottom - top);
    }

    public long getTopLeft() {
        return PackedValues.pack(left, top);
    }

    public long getBottomRight() {
        return PackedValues.pack(right, bottom);
    }

    public long getCenter() {
        // The midpoint of each side; (10, 20, 40, 60) has its centre at (25, 40).
        return PackedValues.pack(left + (right - left) / 2.0f, top + (bottom - top) / 2.0f);
    }

    public float getMinDimension() {
        // The absolute values keep an inverted rectangle from giving a negative dimension.
        return Math.min(Math.abs(right - left), Math.abs(bottom - top));
    }

    public boolean isEmpty() {
        // Zero-width and inverted rectangles count as empty, so ZERO is empty.
        return left >= right || top >= bottom;
    }

    public boolean contains(long point) {
        float x = PackedValues.x(point);
        float y = PackedValues.y(point);
        // Right and bottom are exclusive: point (40, 20) is outside (10, 20, 40, 60), while (10,
        // 20) is inside.
        return x >= left && x < right && y >= top && y < bottom;
    }

    public boolean overlaps(Rect2 other) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap.
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    public Rect2 translate(float dx, float dy) {
        return new Rect2(left + dx, top + dy, right + dx, bottom + dy);
    }

    public Rect2 translate(long offset) {
        return translate(PackedValues.x(offset), PackedValues.y(offset));
    }

    public Rect2 inflate(float delta) {
        return new Rect2(left - delta, top - delta, right + delta, bottom + delta);
    }

    public Rect2 intersect(Rect2 other) {
        // Disjoint rectangles yield an inverted result, which isEmpty reports as empty: (0, 0, 10,
        // 10) with (20, 0, 30, 10) gives (20, 0, 10, 10).
        return new Rect2(Math.max(left, other.left), Math.max(top, other.top), Math.min(right, other.right), Math.min(bottom, other.bottom));
    }

    /** The android Rect with these edges rounded to whole pixels. */
    public android.graphics.Rect toNative() {
        // Math.round rounds halves upward: 0.5 becomes 1 and -0.5 becomes 0.
        return new android.graphics.Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 that = (Rect2) other;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which agrees with
        // Float.hashCode.
        return Float.compare(left, that.left) == 0 && Float.compare(top, that.top) == 0
                && Float.compare(right, that.right) == 0 && Float.compare(bottom, that.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
