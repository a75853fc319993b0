package unnamed;

/**
 * A sequence of key code points stored in a key tree (KeyTreeNode.insert walks it one key per
 * level and keeps it at the node of its last key); get() gives its entry in the metadata table
 * (EmojiSequenceReader reads it).
 */
public abstract class KeySequence {
    /**
     * index counts from the first key; insert uses one key per tree level.
     */
    public abstract int keyAt(int index);

    public abstract TrieEntry get();
}
