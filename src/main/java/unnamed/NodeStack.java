package unnamed;

import java.util.Arrays;

/**
 * A growable stack of modifier nodes that a walk over a node chain still has to visit (the
 * delegates it found beyond the first one).
 */
public final class NodeStack {
    private ElementState[] content;
    private int size;

    public NodeStack(ElementState[] initial) {
        this.content = initial;
    }

    public void add(ElementState node) {
        if (size == content.length) {
            // The array doubles, to at least 16, so an empty initial array can still grow: 16
            // slots become 32.
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }

    /** Takes the last node added, or null when none is left. */
    public ElementState pop() {
        if (size == 0) {
            return null;
        }
        ElementState node = content[--size];
        // The slot is cleared so the array doesn't keep the popped node.
        content[size] = null;
        return node;
    }
}
