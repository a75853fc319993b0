package unnamed;

/** Source of one dependency, and the type of what it gives. */
public interface ProviderRef {
    /**
     * Whether each call gives a new object is up to the implementation.
     */
    Object get();

    Class<?> providedType();
}
