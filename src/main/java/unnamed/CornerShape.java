/*
 * Turns the four corner specs into pixels for a packed size and density, then hands them to the
 * subclass's own createOutline to build the outline. The public createOutline is final, so every
 * subclass gets corners that are already fitted and checked. Equality and hash rest on the four
 * specs and the exact runtime class.
 */
package unnamed;

/**
 * A shape with a size for each corner (top start, top end, bottom end, bottom start, mirrored
 * in right-to-left layouts). The corners are turned into pixels for the size, shrunk
 * proportionally when they would not fit, and the subclass builds the outline from them.
 */
public abstract class CornerShape implements ShapeSpec, ThemeShape {
    public final CornerSizeSpec topStart;
    public final CornerSizeSpec topEnd;
    public final CornerSizeSpec bottomEnd;
    public final CornerSizeSpec bottomStart;

    protected CornerShape(CornerSizeSpec topStart, CornerSizeSpec topEnd, CornerSizeSpec bottomEnd,
            CornerSizeSpec bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, ScopeBase density) {
        float topStartPx = this.topStart.toPx(size, density);
        float topEndPx = this.topEnd.toPx(size, density);
        float bottomEndPx = this.bottomEnd.toPx(size, density);
        float bottomStartPx = this.bottomStart.toPx(size, density);
        // The smaller side bounds each pair of corners that share a side: the two start corners
        // must fit together, and so must the two end corners.
        float minDimension = SizeUtils.minDimension(size);
        // A 100 by 40 size with 30 px at top start and 30 px at bottom start gives 60, which is
        // over 40, so both are scaled by 40/60 to 20 px. The end pair is scaled on its own.
        if (topStartPx + bottomStartPx > minDimension) {
            float scale = minDimension / (topStartPx + bottomStartPx);
            topStartPx *= scale;
            bottomStartPx *= scale;
        }
        if (topEndPx + bottomEndPx > minDimension) {
            float scale = minDimension / (topEndPx + bottomEndPx);
            topEndPx *= scale;
            bottomEndPx *= scale;
        }
        // The check runs after the fitting, so a spec that gives a negative pixel value fails here
        // and never reaches the subclass.
        if (topStartPx < 0.0f || topEndPx < 0.0f || bottomEndPx < 0.0f || bottomStartPx < 0.0f) {
            throw new IllegalArgumentException("Corner size in Px can't be negative(topStart = " + topStartPx
                    + ", topEnd = " + topEndPx + ", bottomEnd = " + bottomEndPx + ", bottomStart = "
                    + bottomStartPx + ")!");
        }
        return createOutline(size, topStartPx, topEndPx, bottomEndPx, bottomStartPx, layoutDirection);
    }

    /**
     * Gets corners in start/end terms; any mirroring for layoutDirection is up to the subclass.
     */
    protected abstract Outline createOutline(long size, float topStart, float topEnd, float bottomEnd,
            float bottomStart, LayoutDirection layoutDirection);

    @Override
    public boolean equals(Object other) {
        // The runtime classes must match exactly, so two different subclasses with the same
        // corners are never equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        CornerShape shape = (CornerShape) other;
        return shape.topStart.equals(this.topStart) && shape.topEnd.equals(this.topEnd)
                && shape.bottomEnd.equals(this.bottomEnd) && shape.bottomStart.equals(this.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((this.topStart.hashCode() * 31 + this.topEnd.hashCode()) * 31 + this.bottomEnd.hashCode()) * 31
                + this.bottomStart.hashCode();
    }
}
