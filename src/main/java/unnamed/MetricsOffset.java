package unnamed;

/** A scroll position along an axis, in pixels from the start. */
public final class MetricsOffset {
    public MetricsOffset(Metrics axis, float offset) {
    }
}
