package unnamed;

/** A scroll position along an axis, in pixels from the start. */
public final class MetricsOffset {
    public final Metrics axis;
    public final float offset;

    public MetricsOffset(Metrics axis, float offset) {
        this.axis = axis;
        this.offset = offset;
    }
}
