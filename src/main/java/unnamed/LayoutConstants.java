package unnamed;

/** The setters that composition applies to every layout node it emits, and the default alignments. */
public final class LayoutConstants {
    /**
     * Single shared instances; LayoutConstantsAlias points at these same objects, so both sets of
     * names compare equal by identity.
     */
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.MEASURE_POLICY);
    public static final NodeSetter setLocalMap = new NodeSetter(NodeSetter.LOCAL_MAP);
    public static final NodeSetter setCompositeKey = new NodeSetter(NodeSetter.COMPOSITE_KEY);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);
    /** Alignment.CenterHorizontally, for columns. */
    public static final HorizontalAlignment centerHorizontally = HorizontalAlignment.CENTER;
    /** Alignment.TopStart, a box's default. */
    public static final Alignment topStart = Alignment.TOP_START;

    /**
     * Holds constants only.
     */
    private LayoutConstants() {
    }
}
