package unnamed;

import java.util.ArrayList;

/**
 * One group of a composition's slot table: the key the code gave it (and an optional data key),
 * the slots it stored in order, its child groups in order, and for node groups the node it emitted.
 * Restart groups carry their recompose scope and the composition locals that were in effect where
 * they started, so the scope can be composed again on its own.
 */
public final class SlotGroup {
    /**
     * Kind codes, written as field 1 of each flat record.
     */
    public static final int PLAIN = 0;
    public static final int RESTART = 1;
    public static final int NODE = 2;
    public static final int MOVABLE = 3;
    public static final int REUSABLE = 4;

    public final int key;
    public final Object dataKey;
    public final int kind;
    /**
     * Null only for the root.
     */
    public SlotGroup parent;
    public final ArrayList<Object> slots = new ArrayList<>();
    public final ArrayList<SlotGroup> children = new ArrayList<>();
    public Object node;
    public RecomposeScope scope;
    public LocalMap locals;
    /** Compound key hash of the code around this group (the parent's hash). */
    public long parentKeyHash;
    /** Set when the group was removed from the table. */
    public boolean removed;

    public SlotGroup(int key, Object dataKey, int kind) {
        this.key = key;
        this.dataKey = dataKey;
        this.kind = kind;
    }

    public boolean isNode() {
        return this.kind == NODE;
    }

    /**
     * Keys must be equal; a null dataKey matches only null, others compare by equals.
     */
    public boolean matches(int key, Object dataKey) {
        if (this.key != key) {
            return false;
        }
        return this.dataKey == null ? dataKey == null : this.dataKey.equals(dataKey);
    }

    /** Number of nodes this group puts directly into the enclosing node. */
    public int nodeCount() {
        // A node group counts as one; nodes below it go into its own node, not the enclosing one.
        if (this.kind == NODE) {
            return 1;
        }
        int count = 0;
        // Recursive, so the call depth follows the tree depth.
        for (int i = 0; i < this.children.size(); i++) {
            count += this.children.get(i).nodeCount();
        }
        return count;
    }

    /** Number of groups from the root to this one. */
    public int depth() {
        // The root has depth 0, its children 1.
        int depth = 0;
        for (SlotGroup g = this.parent; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }

    @Override
    public String toString() {
        // dataKey appears only when set.
        return "SlotGroup(key=" + this.key + (this.dataKey != null ? ", dataKey=" + this.dataKey : "")
                + ", slots=" + this.slots.size() + ", children=" + this.children.size() + ")";
    }
}
