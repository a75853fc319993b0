package unnamed;

/**
 * The receiver of a semantics block as the shrunk files see it: they set a property as a(key,
 * value); accept(key, value), which the rest of the code calls, is the one that stores it.
 */
public interface ShrunkNodeCallback extends NodeCallback {
    /**
     * Only forwards; implementers supply accept, which does the storing.
     */
    default void a(PropertyKey key, Object value) {
        accept(key, value);
    }
}
