package unnamed;

/**
 * Modifier element giving a row or column child a weight: a share of the space left after the
 * unweighted children, which it fills when fill is true.
 */
public final class WeightModifier extends ElementNode {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        // Written with ! so that NaN is rejected as well.
        if (!(weight > 0.0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public ElementState create() {
        return new WeightNode(weight, fill);
    }

    @Override
    public void update(ElementState node) {
        WeightNode weighted = (WeightNode) node;
        weighted.weight = weight;
        weighted.fill = fill;
        // A changed weight changes how the parent shares out its space, so the parent is
        // remeasured; nothing is asked for while the node is detached.
        if (weighted.layoutNode != null && weighted.layoutNode.parent != null) {
            weighted.layoutNode.parent.requestRemeasure();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equal elements give equal nodes, so no new node is made when weight and fill stay the
        // same.
        return other instanceof WeightModifier && ((WeightModifier) other).weight == weight
                && ((WeightModifier) other).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + (fill ? 1 : 0);
    }
}
