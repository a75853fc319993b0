package unnamed;

/**
 * The node of a semantics modifier: its block sets the properties of its layout node on the
 * receiver it is given; with mergeDescendants the properties of the nodes below are merged into
 * these (a button reads as one control with its label's text).
 */
public final class SemanticsModifierNode extends ElementState implements PropertyNode {
    /**
     * These fields are public and mutable so SemanticsElement.update can rewrite them on the
     * reused node.
     */
    public boolean mergeDescendants;
    public boolean clearing;
    public kotlin.jvm.functions.Function1 block;

    public SemanticsModifierNode(boolean mergeDescendants, boolean clearing, kotlin.jvm.functions.Function1 block) {
        this.mergeDescendants = mergeDescendants;
        this.clearing = clearing;
        this.block = block;
    }

    @Override
    public boolean mergesDescendants() {
        return mergeDescendants;
    }

    @Override
    public boolean clearsProperties() {
        return clearing;
    }

    @Override
    public void applyProperties(NodeCallback receiver) {
        // The block runs each time properties are gathered, on the receiver given then, so it must
        // set everything itself.
        block.invoke(receiver);
    }
}
