package unnamed;

/** The factory a screen's view-model lookup uses: the one its store owner names. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * Only a DefaultExtrasProvider owner with a non-null default factory works; any other owner
     * gets an IllegalStateException.
     */
    public static ViewModelFactoryHolder createFactory(StoreOwner owner, Composer composer) {
        if (owner instanceof DefaultExtrasProvider) {
            ViewModelFactoryHolder factory = ((DefaultExtrasProvider) owner).defaultFactory();
            if (factory != null) {
                return factory;
            }
        }
        throw new IllegalStateException("The store owner " + owner + " names no view-model factory");
    }
}
