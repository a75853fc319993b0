package unnamed;

/** The composition local that a node reads for its scope value when its caller names none (null until provided). */
public final class ScopeKeys {
    /**
     * The default factory yields null, so reads with no provider get null.
     */
    public static final StaticLocal DEFAULT = new StaticLocal(() -> null);

    private ScopeKeys() {
    }
}
