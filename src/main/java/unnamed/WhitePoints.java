package unnamed;

/**
 * Standard illuminants. DEFAULT is the XYZ of D50, the white of the connection space that color
 * conversions go through.
 */
public final class WhitePoints {
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    public static final WhitePoint C = new WhitePoint(0.31006f, 0.31616f);
    /**
     * Equals D50.toXyz() to six places: 0.34567 / 0.35850 ≈ 0.964212, and 0.29583 / 0.35850 ≈
     * 0.825188.
     */
    public static final float[] DEFAULT = {0.964212f, 1.0f, 0.825188f};

    private WhitePoints() {
    }
}
