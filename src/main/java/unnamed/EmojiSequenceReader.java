/*
 * Walks a key tree while reading code points. reset rewinds to the root, and isEmojiPresentation
 * checks either the cursor's trie entry or the last code point.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
    public final KeyTreeNode root;
    public KeyTreeNode cursor;
    public int lastCodePoint;
    public int state = 1;
    public int sequenceLength;
    public KeyTreeNode current;

    public EmojiSequenceReader(KeyTreeNode bag) {
        this.root = bag;
        this.cursor = bag;
    }

    public final void reset() {
        // lastCodePoint and current are left unchanged.
        this.state = 1;
        this.cursor = this.root;
        this.sequenceLength = 0;
    }

    public final boolean isEmojiPresentation() {
        TrieEntry entry = this.cursor.value.get();
        int offsetEmojiFlag = entry.getOffset(6);
        // A zero offset skips the byte read. 65039 is U+FE0F, the emoji variation selector.
        return (offsetEmojiFlag != 0 && ((ByteBuffer) entry.buffer).get(offsetEmojiFlag + entry.position) != 0) || this.lastCodePoint == 65039;
    }
}
