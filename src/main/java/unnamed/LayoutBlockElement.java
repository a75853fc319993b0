package unnamed;

/**
 * Modifier.layout under the shrunk files' name: block(measureScope, measurable, constraints) measures
 * the wrapped content and returns the layout; constraints reach it boxed as a Long. Equal while the
 * block is the same instance.
 */
public final class LayoutBlockElement extends ElementNode {
    public final ScopedSlotContent block;

    public LayoutBlockElement(ScopedSlotContent block) {
        this.block = block;
    }

    @Override
    public ElementState create() {
        return new LayoutBlockNode(block);
    }

    @Override
    public void update(ElementState node) {
        ((LayoutBlockNode) node).block = block;
        // Marked for a new measure on every update, since the node cannot tell whether the block
        // would lay out differently.
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        // Compared by reference: a new lambda instance makes the element unequal and leads to an
        // update.
        return other instanceof LayoutBlockElement && ((LayoutBlockElement) other).block == block;
    }

    @Override
    public int hashCode() {
        // Identity hash, to agree with the reference equality above.
        return System.identityHashCode(block);
    }

    /** Measures through the block. */
    static final class LayoutBlockNode extends ElementState implements MeasuringNode {
        ScopedSlotContent block;

        LayoutBlockNode(ScopedSlotContent block) {
            this.block = block;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // The block must return a LayoutResult, or this cast throws.
            return (LayoutResult) block.f(scope, measurable, Long.valueOf(constraints));
        }
    }
}
