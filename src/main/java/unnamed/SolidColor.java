/*
 * Paints one packed colour, folding the draw alpha into the colour itself; equal when the packed
 * values match.
 */
package unnamed;

/**
 * A brush of one packed color; the draw alpha multiplies the color's own alpha.
 */
public final class SolidColor extends BrushPaint {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(float alpha, long size, Paint2 paint) {
        // The paint's own alpha is reset to 1, so the alpha is carried only by the colour.
        paint.setAlpha(1.0f);
        // Colour alpha 0.5 drawn at alpha 0.4 gives 0.2; at alpha 1 the value is used unchanged.
        long color = alpha != 1.0f ? ColorValue.withAlpha(ColorValue.alpha(value) * alpha, value) : value;
        paint.setColor(color);
        // Any shader left on the paint is dropped, so the plain colour is what gets drawn.
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidColor && ((SolidColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + ColorValue.toString(value) + ")";
    }
}
