package unnamed;

/**
 * Markers shared by the layouts and the persistent collections: the node setters under the names
 * the bottom sheet uses (the same objects as LayoutConstants'), the alignment of its handle box,
 * and END, the object that stands for "no neighbour" at either end of a linked entry chain.
 */
public final class SharedMarkers {
    /** The end of a chain of linked entries: compared by identity. */
    public static final SharedMarkers END = new SharedMarkers();
    /**
     * Aliases, not copies: these are the same objects as LayoutConstants' setters, so identity
     * comparison between them holds.
     */
    public static final NodeSetter SET_MEASURE_RULE = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = LayoutConstants.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setCompositeKey;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;
    /** Alignment.TopStart, a box's default. */
    public static final Alignment BOX_ALIGNMENT = Alignment.TOP_START;

    /**
     * Private, so END stays the only instance and identity comparison with it is exact.
     */
    private SharedMarkers() {
    }

    @Override
    public String toString() {
        // END is the only instance, so printing any instance names it.
        return "END";
    }
}
