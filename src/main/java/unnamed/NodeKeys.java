package unnamed;

/** The semantics properties that the screens set. */
public final class NodeKeys {
    /** The texts of a node (a list). */
    public static final PropertyKey TEXT = new PropertyKey("Text", true);
    /** Descriptions of a node without text (a list), such as an icon's. */
    public static final PropertyKey CONTENT_DESCRIPTION = new PropertyKey("ContentDescription", true);
    /** The SemanticRole of a node. */
    public static final PropertyKey ROLE = new PropertyKey("Role");
    /** The tag that tests find a node by. */
    public static final PropertyKey TEST_TAG = new PropertyKey("TestTag");
    /** The click action: an ActionFunction, with its label. */
    public static final PropertyKey ON_CLICK = new PropertyKey("OnClick");
    /** Progress of an indicator (a ProgressBarRangeInfo). */
    public static final PropertyKey PROGRESS_RANGE = new PropertyKey("ProgressBarRangeInfo");
    /** A node that announces changes of its content (a LiveRegionMode). */
    public static final PropertyKey LIVE_REGION = new PropertyKey("LiveRegion");
    /** Marks a node as a heading (Unit value). */
    public static final PropertyKey HEADING = new PropertyKey("Heading");
    /** A marker property without a value (Unit), set by the blocks that only flag their node. */
    public static final PropertyKey FLAG_KEY = new PropertyKey("Flag");

    /**
     * Private, so the class only holds the shared key instances.
     */
    private NodeKeys() {
    }
}
