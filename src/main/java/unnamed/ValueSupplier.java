package unnamed;

/**
 * Implemented by types that hand out a ValueProvider through getProvider.
 */
public interface ValueSupplier {
    public ValueProvider getProvider();
}
