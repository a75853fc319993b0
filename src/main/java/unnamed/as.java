package unnamed;

/** The layout-tree locals under the short names of the compact screens: h density, n layout direction. */
public final class as {
    /**
     * These are the same local objects as in LocalKeys, not copies, so providers and consumers
     * match.
     */
    public static final StaticLocal h = LocalKeys.DENSITY;
    public static final StaticLocal n = LocalKeys.LAYOUT_DIRECTION;

    private as() {
    }
}
