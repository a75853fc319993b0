package unnamed;

/** The inspection-mode local (a): true while a screen is composed for a preview, false in the app. */
public final class LocalInspectionMode {
    /**
     * Defaults to false, so code with no preview host above it behaves as in the app.
     */
    public static final StaticLocal a = new StaticLocal(() -> Boolean.FALSE);

    private LocalInspectionMode() {
    }
}
