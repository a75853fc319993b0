package unnamed;

/** Turns a provider into one that builds its value once, on first use, and then returns it. */
public final class CachedProviders {
    private CachedProviders() {
    }

    public static ProviderRef wrap(ProviderRef provider) {
        // Wrapping is idempotent: a provider that is already cached comes back as it is, not
        // wrapped twice.
        if (provider instanceof Cached) {
            return provider;
        }
        return new Cached(provider);
    }

    /** Double-checked single value; the source provider is dropped once the value exists. */
    private static final class Cached implements ProviderRef {
        /**
         * A private sentinel, so a null value from the source is cached as well.
         */
        private static final Object UNSET = new Object();
        private final Class<?> type;
        private volatile ProviderRef source;
        private volatile Object value = UNSET;

        Cached(ProviderRef source) {
            this.source = source;
            // Read now, because source is cleared after the first successful get.
            this.type = source.providedType();
        }

        @Override
        public Object get() {
            Object result = value;
            if (result == UNSET) {
                synchronized (this) {
                    result = value;
                    if (result == UNSET) {
                        // If get throws, value stays UNSET and source is kept, so the next call
                        // tries again.
                        result = source.get();
                        value = result;
                        source = null;
                    }
                }
            }
            return result;
        }

        @Override
        public Class<?> providedType() {
            return type;
        }
    }
}
