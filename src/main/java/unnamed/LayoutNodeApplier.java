package unnamed;

import java.util.ArrayList;

/**
 * Applies composition's tree edits to layout nodes: nodes are inserted bottom-up (once their
 * properties and children are set), and removals and moves act on the current node's children.
 * When a batch of changes ends, the tree is measured again.
 */
public final class LayoutNodeApplier implements Applier {
    public final LayoutNode root;
    private final ArrayList<LayoutNode> stack = new ArrayList<>();
    private LayoutNode current;

    public LayoutNodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public Object getCurrent() {
        return current;
    }

    @Override
    public void down(Object node) {
        // down and up must pair, and up restores the node that was current before the matching
        // down.
        stack.add(current);
        current = (LayoutNode) node;
    }

    @Override
    public void up() {
        current = stack.remove(stack.size() - 1);
    }

    /**
     * Deliberately empty: every insert arrives through insertBottomUp.
     */
    @Override
    public void insertTopDown(int index, Object node) {
    }

    @Override
    public void insertBottomUp(int index, Object node) {
        current.insertAt(index, (LayoutNode) node);
    }

    @Override
    public void remove(int index, int count) {
        current.removeAt(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        current.move(from, to, count);
    }

    @Override
    public void clear() {
        // Pending down levels are dropped and the root is emptied, while the root itself stays.
        stack.clear();
        current = root;
        root.removeAll();
    }

    @Override
    public void onBeginChanges() {
    }

    @Override
    public void onEndChanges() {
        // One remeasure and one redraw for the whole batch, on top of the requests each edit
        // already made.
        root.requestRemeasure();
        root.invalidateDraw();
    }
}
