package unnamed;

/** A modifier node that gives its layout node semantics properties. */
public interface PropertyNode {
    /** Whether the descendants' properties are merged into this node's. */
    boolean mergesDescendants();

    /** Whether the descendants' properties are dropped. */
    boolean clearsProperties();

    /** Sets this node's properties on receiver. */
    void applyProperties(NodeCallback receiver);
}
