package unnamed;

import android.util.SparseArray;

public final class KeyTreeNode {
    public final SparseArray children;
    public KeySequence value;

    public KeyTreeNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    // Walks the keys of the sequence from index to end and stores the sequence at the last node.
    public final void insert(KeySequence sequence, int index, int end) {
        // Keys from index through end are walked one per level, so end is the index of the last
        // key and a single-key call has end equal to index.
        int key = sequence.keyAt(index);
        SparseArray sparseArray = this.children;
        // The null check on children is dead in practice because the constructor always assigns
        // it.
        KeyTreeNode child = sparseArray == null ? null : (KeyTreeNode) sparseArray.get(key);
        if (child == null) {
            child = new KeyTreeNode(1);
            sparseArray.put(sequence.keyAt(index), child);
        }
        if (end > index) {
            child.insert(sequence, index + 1, end);
        } else {
            child.value = sequence;
        }
    }
}
