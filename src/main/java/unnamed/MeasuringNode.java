package unnamed;

/**
 * A modifier node that changes how its layout node is measured and placed (padding, size...):
 * measure gets the rest of the chain as a Measurable and returns its own size and placement.
 */
public interface MeasuringNode {
    /**
     * measurable is the rest of the chain. The node must measure it to obtain a Placeable before
     * its placement block can place it.
     */
    LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints);

    /**
     * The intrinsic defaults pass the query through unchanged, so a node that does not alter size
     * need not override them.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
