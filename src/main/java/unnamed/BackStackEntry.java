package unnamed;

/**
 * One visit of a destination on the back stack: its route (with arguments filled in), and the
 * store of the view models its screen asked for, cleared when the entry is destroyed.
 */
public final class BackStackEntry implements StoreOwner, DefaultExtrasProvider {
    private static int nextId;
    public final int id;
    public final String route;
    public final ComposableDestination destination;
    public final CreationExtrasData extras;
    public final ViewModelFactoryHolder factory;
    public final ResourceMap store = new ResourceMap();
    public LifecycleState maxLifecycle = LifecycleState.INITIALIZED;
    public LifecycleState lifecycle = LifecycleState.INITIALIZED;
    public boolean saveState;

    public BackStackEntry(String route, ComposableDestination destination, CreationExtrasData extras, ViewModelFactoryHolder factory) {
        // nextId is shared by all entries; the class lock stops two entries made at once from
        // getting the same id. Ids start at 1.
        synchronized (BackStackEntry.class) {
            this.id = ++nextId;
        }
        this.route = route;
        this.destination = destination;
        this.extras = extras;
        this.factory = factory;
    }

    /** Moves the entry to its allowed lifecycle; reaching DESTROYED clears its view models. */
    public final void refreshLifecycle() {
        // DESTROYED is final: once destroyed, an entry never changes its lifecycle again.
        if (lifecycle == LifecycleState.DESTROYED) {
            return;
        }
        // The entry jumps straight to maxLifecycle, without passing the states in between.
        lifecycle = maxLifecycle;
        if (lifecycle == LifecycleState.DESTROYED) {
            // The store is cleared only on the one call that reaches DESTROYED.
            store.clear();
        }
    }

    @Override
    public final ResourceMap getStore() {
        return store;
    }

    @Override
    public final CreationExtrasData defaultExtras() {
        return extras;
    }

    @Override
    public final ViewModelFactoryHolder defaultFactory() {
        return factory;
    }

    @Override
    public final String toString() {
        return "BackStackEntry(" + id + ", " + route + ", " + lifecycle + ")";
    }
}
