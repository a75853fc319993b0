/*
 * Provides a shared shape with all four corners at 50 percent, and a factory that reuses one
 * fixed-radius corner object for all four corners.
 */
package unnamed;

public abstract class CornerShapes {
    public static final RoundedShape defaultShape;

    static {
        PercentCornerSize percentCorner = new PercentCornerSize(50.0f);
        defaultShape = new RoundedShape(percentCorner, percentCorner, percentCorner, percentCorner);
    }

    public static final RoundedShape ofRadius(float radius) {
        FixedCorner corner = new FixedCorner(radius);
        return new RoundedShape(corner, corner, corner, corner);
    }

}
