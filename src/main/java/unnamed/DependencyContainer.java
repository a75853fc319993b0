/*
 * Holds a ResultListener and nine ProviderRef fields, each produced by CachedProviders.wrap around
 * an IndexedProvider that carries this container and an index from 0 to 8.
 */
package unnamed;

public final class DependencyContainer {
    public final DependencyContainer selfRef = this;
    public final ResultListener context;
    public final ProviderRef clock;
    public final ProviderRef logger;
    public final ProviderRef analytics;
    public final ProviderRef settings;
    public final ProviderRef network;
    public final ProviderRef storage;
    public final ProviderRef navigator;
    public final ProviderRef resources;
    public final ProviderRef preferences;

    public DependencyContainer(ResultListener context) {
        this.context = context;
        // The index is all that tells the nine providers apart, so each number here must match
        // what IndexedProvider does for that index; preferences gets 4 even though it is assigned
        // after clock.
        this.navigator = CachedProviders.wrap(new IndexedProvider(this, 0));
        this.storage = CachedProviders.wrap(new IndexedProvider(this, 1));
        this.settings = CachedProviders.wrap(new IndexedProvider(this, 2));
        this.network = CachedProviders.wrap(new IndexedProvider(this, 3));
        this.logger = CachedProviders.wrap(new IndexedProvider(this, 5));
        this.analytics = CachedProviders.wrap(new IndexedProvider(this, 6));
        this.clock = CachedProviders.wrap(new IndexedProvider(this, 7));
        this.preferences = CachedProviders.wrap(new IndexedProvider(this, 4));
        this.resources = CachedProviders.wrap(new IndexedProvider(this, 8));
    }
}
