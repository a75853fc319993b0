/*
 * Holds two shared no-op drag lambdas and a helper that replaces NaN coordinates in a packed
 * offset with zero.
 */
package unnamed;

public abstract class OffsetUtils {
    public static final NoOpDragLambda endPadding;
    public static final NoOpDragLambda startPadding;

    static {
        startPadding = new NoOpDragLambda(3, null, 0);
        endPadding = new NoOpDragLambda(3, null, 1);
    }

    // Replaces NaN components with zero.
    public static final long sanitizeOffset(long offset) {
        float x = Float.isNaN(PackedValues.x(offset)) ? 0.0f : PackedValues.x(offset);
        float y = !Float.isNaN(PackedValues.y(offset)) ? PackedValues.y(offset) : 0.0f;
        // Example: an offset of (NaN, 5) comes back as (0, 5); offsets without NaN come back
        // unchanged.
        return PackedValues.pack(x, y);
    }
}
