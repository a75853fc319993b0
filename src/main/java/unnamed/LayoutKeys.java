package unnamed;

/** The node setters a layout emits with, and the default alignments of boxes and columns. */
public final class LayoutKeys {
    /**
     * Aliases of LayoutConstants' setters. SET_KEY_HASH is setCompositeKey under another name.
     */
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter SET_LOCAL_MAP = LayoutConstants.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setCompositeKey;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;
    /** Alignment.TopStart, the default of a box. */
    public static final Alignment TOP_START = Alignment.TOP_START;
    /** Alignment.Start, the default of a column. */
    public static final HorizontalAlignment START = HorizontalAlignment.START;

    private LayoutKeys() {
    }
}
