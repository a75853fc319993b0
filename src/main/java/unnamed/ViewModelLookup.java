package unnamed;

/**
 * The view model of a class for a store owner: the one already in the owner's store, or a new one
 * from the factory, kept there under the class's key until the owner's store is cleared.
 */
public final class ViewModelLookup {
    private static final String KEY_PREFIX = "androidx.lifecycle.ViewModelProvider.DefaultKey:";

    private ViewModelLookup() {
    }

    public static BaseViewModel obtain(Class<?> modelClass, StoreOwner owner, ViewModelFactoryHolder factory, CreationExtrasData extras, Composer composer) {
        ResourceMap store = owner.getStore();
        // The key follows the androidx default-key format with the class name, so one store keeps
        // one instance per class.
        String key = KEY_PREFIX + modelClass.getName();
        Object existing = store.handles.get(key);
        // The instance check also fails on null; an entry of another type under the key is
        // overwritten.
        if (modelClass.isInstance(existing)) {
            return (BaseViewModel) existing;
        }
        BaseViewModel created = factory.create(modelClass, extras);
        store.handles.put(key, created);
        return created;
    }
}
