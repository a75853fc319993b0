package unnamed;

/** Keeps the scope provider a block hands back. */
public final class RollbackNotifierHolder {
    /**
     * Untyped; users must cast provider to the type they expect.
     */
    public final Object provider;

    public RollbackNotifierHolder(Object provider) {
        this.provider = provider;
    }
}
