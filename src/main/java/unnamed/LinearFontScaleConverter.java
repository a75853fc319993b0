/*
 * Converts sizes by multiplying by a fixed font scale and converts back by dividing; with 1.5, 10
 * scales to 15 and 15 unscales to 10. A scale of zero makes toUnscaled return infinity or NaN.
 * Equality uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float toUnscaled(float f) {
        return f / this.fontScale;
    }

    @Override
    public final float toScaled(float f) {
        return f * this.fontScale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
    }

}
