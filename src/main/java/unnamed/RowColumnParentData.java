package unnamed;

/**
 * What a child of a row or column leaves for its parent's measure policy: its weight (share of the
 * space left after the unweighted children) and whether it must fill that share.
 */
public final class RowColumnParentData {
    public float weight;
    /**
     * Defaults to true, so a weighted child fills its share unless told otherwise.
     */
    public boolean fill = true;

    public RowColumnParentData() {
    }

    public RowColumnParentData(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    /** The weight a measurable carries, 0 when it has none. */
    public static float weightOf(Measurable measurable) {
        Object data = measurable.getParentData();
        // Other parent data, or none at all, gives weight 0, so the child counts as unweighted.
        return data instanceof RowColumnParentData ? ((RowColumnParentData) data).weight : 0.0f;
    }

    /** Whether a weighted measurable fills its share; true when it left no data. */
    public static boolean fillOf(Measurable measurable) {
        Object data = measurable.getParentData();
        // Having no data or other data counts as filling, matching the field's default.
        return !(data instanceof RowColumnParentData) || ((RowColumnParentData) data).fill;
    }
}
