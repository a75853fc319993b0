package unnamed;

/**
 * Single-method callback that accepts one object of any type.
 */
public interface LayoutNodeChain {
    void accept(Object obj);
}
