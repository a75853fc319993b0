package unnamed;

/**
 * Saveable state holder as the shrunk framework files see it: b provides content with the saved
 * state kept under key (SaveableStateProvider), c drops what is kept under key (removeState).
 */
public interface SaveableStateHolderApi {
    void b(Object key, ComposableLambdaHolder content, Composer composer, int changed);

    void c(Object key);
}
