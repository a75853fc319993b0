package unnamed;

/**
 * Collects the nodes whose provided values changed (layout nodes and modifier nodes, each with
 * the recorder at the same index) until the next update pass; scheduled is set while one is due.
 */
public final class Stack {
    public boolean scheduled;
    /**
     * This list and layoutRecorders stay in step, so index i of one pairs with index i of the
     * other.
     */
    public ObjectVector layoutNodes;
    public ObjectVector layoutRecorders;
    public ObjectVector elements;
    public ObjectVector elementRecorders;

    /**
     * With a null recorder nothing is recorded, and the node is not collected.
     */
    public static void record(ElementState node, Recorder recorder) {
        if (recorder != null) {
            recorder.record(node);
        }
    }
}
