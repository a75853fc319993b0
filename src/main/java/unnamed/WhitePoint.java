/*
 * Holds a white point's CIE xy chromaticity and turns it into XYZ scaled so that Y is 1.
 */
package unnamed;

/**
 * A white point as CIE xy chromaticity; toXyz gives its XYZ with Y = 1.
 */
public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Dividing by y is what makes Y exactly 1: for D65 (0.31271, 0.32902), X is about 0.9504 and Z
     * about 1.0889.
     */
    public float[] toXyz() {
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which agrees
        // with Float.hashCode.
        return other instanceof WhitePoint && Float.compare(((WhitePoint) other).x, x) == 0 && Float.compare(((WhitePoint) other).y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "WhitePoint(x=" + x + ", y=" + y + ")";
    }
}
