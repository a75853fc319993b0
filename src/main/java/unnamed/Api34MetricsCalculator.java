package unnamed;

/** Window bounds from API 34: read as from API 30, through the context's own window manager. */
public final class Api34MetricsCalculator extends Api30MetricsCalculator {
    /**
     * computeMetrics is not overridden, so results match the API 30 reading.
     */
    public static final Api34MetricsCalculator INSTANCE = new Api34MetricsCalculator();
}
