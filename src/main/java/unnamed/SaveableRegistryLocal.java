package unnamed;

/**
 * Holder of the composition local that gives content the registry holder of the enclosing
 * SaveableStateHolder key (null outside one).
 */
public final class SaveableRegistryLocal {
    /**
     * The default is null, so content outside a SaveableStateHolder key reads null.
     */
    public static final ProvidedLocal a = new ProvidedLocal(() -> null);

    private SaveableRegistryLocal() {
    }
}
