package unnamed;

/** The node of a weight modifier: leaves its weight and fill in the row/column parent data. */
public final class WeightNode extends ElementState implements ParentDataNode {
    public float weight;
    public boolean fill;

    public WeightNode(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public Object modifyParentData(ScopeBase density, Object parentData) {
        // Reuses parent data that another modifier in the chain already made, so its other fields
        // survive; otherwise starts a new one.
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData
                : new RowColumnParentData();
        data.weight = weight;
        data.fill = fill;
        return data;
    }
}
