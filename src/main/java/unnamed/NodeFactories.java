package unnamed;

/** The layout node factory (LayoutNode.CONSTRUCTOR) under the names some layouts use. */
public final class NodeFactories {
    /**
     * All three names refer to one object, LayoutNode.CONSTRUCTOR, so identity comparisons between
     * them agree.
     */
    public static final ActionFunction layoutNode = LayoutNode.CONSTRUCTOR;
    public static final ActionFunction layoutNodeFactory = LayoutNode.CONSTRUCTOR;
    public static final ActionFunction Construct = LayoutNode.CONSTRUCTOR;

    private NodeFactories() {
    }
}
