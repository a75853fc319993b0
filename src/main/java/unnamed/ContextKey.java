package unnamed;

/**
 * A context key that an element may also be (an element that is its own key, as a marker).
 */
public interface ContextKey extends ElementKey {
}
