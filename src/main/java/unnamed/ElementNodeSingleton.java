/*
 * Stateless node with a single instance. It equals only itself and hashes by identity. create
 * returns a fresh ElementStateImpl, and update changes nothing but casts, throwing
 * ClassCastException for any other state type.
 */
package unnamed;

public final class ElementNodeSingleton extends ElementNode {
    public static final ElementNodeSingleton INSTANCE = new ElementNodeSingleton();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final ElementState create() {
        return new ElementStateImpl();
    }

    @Override
    public final void update(ElementState state) {
        ElementStateImpl impl = (ElementStateImpl) state;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
