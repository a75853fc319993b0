package unnamed;

/** Measure policies under the shrunk files' name: b the top-start box policy (children stacked, the box wraps them). */
public final class DefaultMeasurePolicies {
    /**
     * The same policy object as BoxLayout.DEFAULT_POLICY, not a copy.
     */
    public static final BoxMeasurePolicy b = BoxLayout.DEFAULT_POLICY;

    private DefaultMeasurePolicies() {
    }
}
