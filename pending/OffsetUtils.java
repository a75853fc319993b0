package unnamed;

public abstract class OffsetUtils {
    public static final PaddingSpec endPadding;
    public static final PaddingSpec startPadding;

    static {
        startPadding = new PaddingSpec(3, null, 0);
        endPadding = new PaddingSpec(3, null, 1);
    }

    // Replaces NaN components with zero.
    public static final long sanitizeOffset(long offset) {
        float x = Float.isNaN(Vectors.x(offset)) ? 0.0f : Vectors.x(offset);
        float y = !Float.isNaN(Vectors.y(offset)) ? Vectors.y(offset) : 0.0f;
        return Offsets.of(x, y);
    }
}
