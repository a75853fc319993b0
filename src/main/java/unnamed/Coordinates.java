package unnamed;

/** Where a laid-out piece of UI sits: its size and its offset from the root of the tree. */
public interface Coordinates {
    /** Packed int size (width high 32 bits). */
    long getSize();

    boolean isAttached();

    /** Offset of this piece's top-left corner from the root, packed float-bits offset. */
    long positionInRoot();
}
