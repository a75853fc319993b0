package unnamed;

/** The shared window metrics set-up: decorator says which bounds the calculators report. */
public final class WindowMetricsSupport {
    public static final WindowMetricsSupport INSTANCE = new WindowMetricsSupport();
    /**
     * This is static and mutable: whatever sets it changes the set-up for every later reader.
     */
    public static MetricsDecorator decorator = new MetricsDecorator(true);

    private WindowMetricsSupport() {
    }
}
