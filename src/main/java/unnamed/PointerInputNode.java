package unnamed;

/**
 * A modifier node that receives pointer events over its layout node's bounds. Each event goes
 * through three passes: Initial from the outermost node inwards, Main from the innermost outwards,
 * Final from the outermost inwards again. bounds is the node's size (packed int size).
 */
public interface PointerInputNode {
    /**
     * Called once per pass with the same batch; copies share consumed flags, so a consume in an
     * earlier pass shows in later ones.
     */
    void onPointerEvent(PointerBatch event, EventPass pass, long bounds);

    /** The gesture was taken away (the stream was cancelled, or the node left the hit path). */
    void onCancelPointerInput();
}
