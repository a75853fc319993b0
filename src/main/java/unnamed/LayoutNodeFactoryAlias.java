package unnamed;

/** The layout node factory (LayoutNode.CONSTRUCTOR) under the short name of the compact screens (T). */
public final class LayoutNodeFactoryAlias {
    /**
     * The same object as LayoutNode.CONSTRUCTOR. Each call makes a new, empty node.
     */
    public static final ActionFunction T = LayoutNode.CONSTRUCTOR;

    private LayoutNodeFactoryAlias() {
    }
}
