package unnamed;

/**
 * A geometric transform of glyphs: scaleX stretches them horizontally (1 keeps their width),
 * skewX slants them (0 upright; a negative value leans them right, as Paint's skew does).
 */
public final class TextTransformValue {
    public static final TextTransformValue NONE = new TextTransformValue(1.0f, 0.0f);

    public final float scaleX;
    public final float skewX;

    public TextTransformValue(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    /** Applies the transform to paint. */
    public void applyTo(android.graphics.Paint paint) {
        // The transform multiplies and adds onto the paint's current values, so applying it twice
        // compounds it. NONE leaves the paint unchanged.
        paint.setTextScaleX(paint.getTextScaleX() * scaleX);
        paint.setTextSkewX(paint.getTextSkewX() + skewX);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextTransformValue && ((TextTransformValue) o).scaleX == scaleX && ((TextTransformValue) o).skewX == skewX;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(scaleX) * 31 + Float.hashCode(skewX);
    }
}
