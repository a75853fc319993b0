package unnamed;

/**
 * The node setters under the names some layouts use (the same objects as LayoutConstants') and
 * the default alignment of a box.
 */
public final class UiConstants {
    /**
     * Each pair of names refers to the same LayoutConstants object, so either name sets the same
     * thing on a node.
     */
    public static final NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter setLocals = LayoutConstants.setLocalMap;
    public static final NodeSetter setCompoundKey = LayoutConstants.setCompositeKey;
    public static final NodeSetter setModifier = LayoutConstants.setModifier;
    /**
     * These upper-case names repeat the four setters above.
     */
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = LayoutConstants.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setCompositeKey;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;
    /** Alignment.TopStart, a box's default. */
    public static final Alignment defaultAlignment = Alignment.TOP_START;

    private UiConstants() {
    }
}
