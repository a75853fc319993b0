package unnamed;

/**
 * The capabilities a modifier node can have, each one bit of ElementState.kindSet. A node's kinds
 * come from the interfaces it implements.
 */
public enum NodeKinds {
    ANY(1),
    LAYOUT(2),
    DRAW(4),
    SEMANTICS(8),
    POINTER_INPUT(16),
    LOCALS(32),
    PARENT_DATA(64),
    LAYOUT_AWARE(128),
    GLOBAL_POSITION_AWARE(256),
    INTERMEDIATE_MEASURE(512),
    FOCUS_TARGET(1024),
    /**
     * The masks skip bits, so a mask can't be derived from ordinal().
     */
    KEY_INPUT(8192),
    LOCAL_CONSUMER(32768),
    TRAVERSABLE(262144);

    public final int mask;

    NodeKinds(int mask) {
        this.mask = mask;
    }

    /** The kind bits of a node, from the interfaces its class implements. */
    public static int of(ElementState node) {
        // ANY is always set, so kindSet is never zero. Example: a node that both measures and
        // draws gets 1 | 2 | 4 = 7.
        int set = ANY.mask;
        if (node instanceof MeasuringNode) {
            set |= LAYOUT.mask;
        }
        if (node instanceof DrawingNode) {
            set |= DRAW.mask;
        }
        if (node instanceof PropertyNode) {
            set |= SEMANTICS.mask;
        }
        if (node instanceof PointerInputNode) {
            set |= POINTER_INPUT.mask;
        }
        if (node instanceof KeyInputHandler) {
            set |= KEY_INPUT.mask;
        }
        if (node instanceof SyntaxRules) {
            set |= TRAVERSABLE.mask;
        }
        return set;
    }
}
