package unnamed;

/**
 * What the accessibility bridge remembers of one scrolled node between two scroll reports: its
 * semantics id, its horizontal and vertical ranges (null for an axis it does not scroll on), and
 * the values those ranges had at the last report.
 */
public final class ScrollObservation {
    public final int nodeId;
    public ScrollAxisRange horizontalAxis;
    public ScrollAxisRange verticalAxis;
    /**
     * These are Float, not float, so null can mean no value recorded; the constructor leaves them
     * null until they are set.
     */
    public Float lastHorizontalValue;
    public Float lastVerticalValue;

    public ScrollObservation(int nodeId, ScrollAxisRange horizontalAxis, ScrollAxisRange verticalAxis) {
        this.nodeId = nodeId;
        this.horizontalAxis = horizontalAxis;
        this.verticalAxis = verticalAxis;
    }
}
