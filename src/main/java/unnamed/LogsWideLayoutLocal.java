package unnamed;

/**
 * The wide-layout local of the logs screen (a): true where the window is wide enough to stack the
 * log actions beside the text instead of under it. Nothing provides it yet, so it reads false.
 */
public final class LogsWideLayoutLocal {
    /**
     * The default factory yields false, so readers with no provider get the narrow layout.
     */
    public static final StaticLocal a = new StaticLocal(() -> Boolean.FALSE);

    private LogsWideLayoutLocal() {
    }
}
