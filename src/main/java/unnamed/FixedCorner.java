package unnamed;

/** A corner of a fixed size in dp, whatever the size of the shape. */
public final class FixedCorner implements CornerSizeSpec {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }

    @Override
    public float toPx(long shapeSize, ScopeBase density) {
        // shapeSize is ignored: the radius is the dp size converted by density alone, so it never
        // scales with the shape.
        return density.toPx(this.size);
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN, which keeps this consistent with
        // Float.hashCode.
        return other instanceof FixedCorner && Float.compare(((FixedCorner) other).size, this.size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
