package unnamed;

/** Saved state by key: each provider gives its Bundle when the owner's state is saved. */
public interface StateRegistry {
    /**
     * Each key names one provider, and that provider's Bundle is saved under the key.
     */
    void registerProvider(String key, SavedStateSource provider);
}
