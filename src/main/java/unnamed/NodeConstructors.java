package unnamed;

/** The layout node factory (LayoutNode.CONSTRUCTOR) under the names some layouts use. */
public final class NodeConstructors {
    /**
     * Both names refer to the same object as LayoutNode.CONSTRUCTOR.
     */
    public static final ActionFunction LAYOUT_NODE = LayoutNode.CONSTRUCTOR;
    public static final ActionFunction layoutNode = LayoutNode.CONSTRUCTOR;

    private NodeConstructors() {
    }
}
