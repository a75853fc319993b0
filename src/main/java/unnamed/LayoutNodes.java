package unnamed;

/** The layout node factory (LayoutNode.CONSTRUCTOR) under the names some layouts use. */
public final class LayoutNodes {
    /**
     * The same object as LayoutNode.CONSTRUCTOR, as is the lower-case alias.
     */
    public static final ActionFunction CONSTRUCTOR = LayoutNode.CONSTRUCTOR;
    public static final ActionFunction constructor = LayoutNode.CONSTRUCTOR;

    private LayoutNodes() {
    }
}
