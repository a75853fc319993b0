package unnamed;

/** Which window bounds the metrics calculators report: config true for the current window, false for the largest one. */
public final class MetricsDecorator {
    public final boolean config;

    /**
     * This is fixed at construction, so one decorator always reports the same kind of bounds.
     */
    public MetricsDecorator(boolean config) {
        this.config = config;
    }
}
