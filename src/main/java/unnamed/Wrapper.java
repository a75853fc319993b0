package unnamed;

/** Hands a block the store holder it installs from. */
public final class Wrapper {
    /**
     * Set once, so the block reads the holder it was built with.
     */
    public final ManagedStore holder;

    public Wrapper(ManagedStore holder) {
        this.holder = holder;
    }
}
