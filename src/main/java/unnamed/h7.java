package unnamed;

/** Measure policies under the shrunk files' name: b the top-start box policy (children stacked, the box wraps them). */
public final class h7 {
    public static final BoxMeasurePolicy b = BoxLayout.DEFAULT_POLICY;

    private h7() {
    }
}
