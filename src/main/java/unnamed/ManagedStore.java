package unnamed;

/**
 * A store of values kept across compositions; store is the one in effect (this one unless
 * another was provided), initialized tells it was installed and composing that it is in use.
 */
public final class ManagedStore {
    /**
     * Starts as this object; another value here means a different store was provided.
     */
    public Object store = this;
    public boolean initialized;
    public boolean composing;

    /**
     * Only marks the store as installed; composing is left as it is.
     */
    public void install() {
        initialized = true;
    }
}
