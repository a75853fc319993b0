package unnamed;

/** Something a measure block can measure: a child layout node or the next coordinator inwards. */
public interface Measurable {
    /**
     * constraints is a packed value; the Placeable carries the chosen width and height.
     */
    Placeable measure(long constraints);

    /**
     * Intrinsic queries fix one dimension and ask for the other.
     */
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    /** The parent data the modifiers of this measurable left for its parent's policy. */
    default Object getParentData() {
        return null;
    }
}
