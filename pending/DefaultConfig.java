/*
 * Holds one shared StaticLocal, built once at class load from a DefaultValueSupplier.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final StaticLocal defaultFactory;

    static {
        DefaultValueSupplier supplier = new DefaultValueSupplier(19);
        defaultFactory = new StaticLocal(supplier);
    }
}
