package unnamed;

/** Owner of a view-model store (a back-stack entry): its view models live as long as it does. */
public interface StoreOwner {
    /**
     * The view models of this owner are kept in and looked up from this store.
     */
    ResourceMap getStore();
}
