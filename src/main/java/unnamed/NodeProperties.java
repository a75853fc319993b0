package unnamed;

/**
 * What the navigation columns and the semantics blocks use: the node setters (the same objects as
 * LayoutConstants'), a column's start alignment, and setters of semantics properties on a
 * NodeCallback (role, a kind of control by number, the heading mark).
 */
public final class NodeProperties {
    /**
     * These are the same instances as LayoutConstants' fields, so either name can be used where
     * setters are compared.
     */
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter SET_LOCAL_MAP = LayoutConstants.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setCompositeKey;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;
    /** Alignment.Start, a column's default. */
    public static final HorizontalAlignment START_ALIGNMENT = HorizontalAlignment.START;
    /** The semantics properties these setters write. */
    public static final PropertyKey[] KEYS = {NodeKeys.ROLE, NodeKeys.TEXT, NodeKeys.HEADING};

    private NodeProperties() {
    }

    /** Sets the role of the node (null leaves it unset). */
    public static void assign(NodeCallback receiver, SemanticRole role) {
        // A null role writes nothing, so the property stays absent rather than being set to null.
        if (role != null) {
            receiver.accept(NodeKeys.ROLE, role);
        }
    }

    /** Sets the role of the node by its number (0 button, ... see SemanticRole). */
    public static void setType(NodeCallback receiver, int role) {
        // The number is not range checked; a new SemanticRole is made on every call.
        receiver.accept(NodeKeys.ROLE, new SemanticRole(role));
    }

    /** Marks the node as a heading. */
    public static void mark(NodeCallback receiver) {
        // Unit is the value: the key's presence is the mark.
        receiver.accept(NodeKeys.HEADING, kotlin.Unit.INSTANCE);
    }
}
