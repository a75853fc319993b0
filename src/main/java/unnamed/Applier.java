package unnamed;

/**
 * Edits the tree of nodes that a composition emits. The composer walks the tree with down/up and
 * inserts, removes and moves children of the current node; indices count children of the current
 * node. An applier implements one of the two insert calls and leaves the other without effect.
 */
public interface Applier {
    /** The node whose children are being edited. */
    Object getCurrent();

    /** Makes a child of the current node the current node. */
    void down(Object node);

    /** Makes the parent of the current node current again. */
    void up();

    /** Called right after the node is created, before its properties and children are set. */
    void insertTopDown(int index, Object node);

    /** Called once the node's properties and children are set. */
    void insertBottomUp(int index, Object node);

    /**
     * Removes count children of the current node, starting at index.
     */
    void remove(int index, int count);

    /**
     * Moves count children of the current node from index from to index to.
     */
    void move(int from, int to, int count);

    /** Drops every child of the root; the composition is going away. */
    void clear();

    /**
     * Together with onEndChanges, brackets one batch of edits; every edit call falls between the
     * two.
     */
    void onBeginChanges();

    void onEndChanges();
}
