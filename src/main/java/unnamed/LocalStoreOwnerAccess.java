package unnamed;

/**
 * The store owner of the destination being composed, provided by the navigation host around each
 * destination's content (null outside one).
 */
public final class LocalStoreOwnerAccess {
    /**
     * A ProvidedLocal, so when a destination switches owners, readers are updated through state.
     */
    public static final ProvidedLocal LOCAL = new ProvidedLocal(new NullDefault());

    private LocalStoreOwnerAccess() {
    }

    /**
     * Null outside a navigation destination, so callers must check before using the owner.
     */
    public static StoreOwner current(Composer composer) {
        return (StoreOwner) composer.consume(LOCAL);
    }

    public static ProvidedValue provides(StoreOwner owner) {
        return LOCAL.provides(owner);
    }

    /** Default when no destination provides an owner. */
    private static final class NullDefault implements ActionFunction {
        @Override
        public Object invoke() {
            return null;
        }
    }
}
