package unnamed;

/**
 * Base of the wavy progress indicator elements: what both kinds share (indicator and track
 * colours, indicator and track strokes, the gap between segments, the wavelength and the wave
 * speed), compared in equals and hashCode and copied to the node by updateShared.
 */
public abstract class LayerElementBase<N extends LayerNode> extends ElementNode {
    /** Indicator colour. */
    public abstract long ambientColor();

    /** Track colour. */
    public abstract long spotColor();

    /** Indicator stroke. */
    public abstract Stroke shapeStart();

    /** Track stroke. */
    public abstract Stroke shapeEnd();

    /** Gap between the indicator and the track, dp. */
    public abstract float top();

    /** Wavelength, dp. */
    public abstract float bottom();

    /** Wave speed, dp per second. */
    public abstract float left();

    /** Copies the shared values into the node, redrawing it when one changed. */
    public final void updateShared(LayerNode node) {
        // Worked out before the copy; after it, every comparison would match.
        boolean changed = node.ambientColor != ambientColor() || node.spotColor != spotColor()
                || !shapeStart().equals(node.shapeStart) || !shapeEnd().equals(node.shapeEnd)
                || node.top != top() || node.bottom != bottom() || node.left != left();
        node.ambientColor = ambientColor();
        node.spotColor = spotColor();
        node.shapeStart = shapeStart();
        node.shapeEnd = shapeEnd();
        node.top = top();
        node.bottom = bottom();
        node.left = left();
        // Redraws only on a change, so an update with equal values causes no invalidation.
        if (changed) {
            node.invalidate();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The classes must match exactly, so the two kinds never compare equal, even with the same
        // values.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        LayerElementBase<?> that = (LayerElementBase<?>) other;
        // Only the shared values are compared; fields of a subclass are left out.
        return ambientColor() == that.ambientColor() && spotColor() == that.spotColor()
                && shapeStart().equals(that.shapeStart()) && shapeEnd().equals(that.shapeEnd())
                && top() == that.top() && bottom() == that.bottom() && left() == that.left();
    }

    @Override
    public int hashCode() {
        // Hashes the seven values that equals compares, in the same order.
        int result = Long.hashCode(ambientColor());
        result = result * 31 + Long.hashCode(spotColor());
        result = result * 31 + shapeStart().hashCode();
        result = result * 31 + shapeEnd().hashCode();
        result = result * 31 + Float.hashCode(top());
        result = result * 31 + Float.hashCode(bottom());
        return result * 31 + Float.hashCode(left());
    }
}
