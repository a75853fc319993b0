package unnamed;

/**
 * One step of a vector path (move, line, curve, arc, close). isCurve marks cubic curves and isQuad
 * quadratic ones: a following reflective curve mirrors their last control point.
 */
public abstract class PathSegment {
    public final boolean isCurve;
    public final boolean isQuad;

    /**
     * Subclasses fix both flags at construction. The fields are final and never change afterwards.
     */
    protected PathSegment(boolean isCurve, boolean isQuad) {
        this.isCurve = isCurve;
        this.isQuad = isQuad;
    }

    /** Both flags left at their default, false (bits 1 and 2 of defaults). */
    protected PathSegment(int defaults) {
        this(false, false);
    }
}
