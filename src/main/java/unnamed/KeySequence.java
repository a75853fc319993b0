package unnamed;

/**
 * A sequence of key code points stored in a key tree (KeyTreeNode.insert walks it one key per
 * level and keeps it at the node of its last key).
 */
public final class KeySequence {
    public final int[] keys;

    public KeySequence(int[] keys) {
        this.keys = keys;
    }

    public int keyAt(int index) {
        return keys[index];
    }
}
