package unnamed;

/**
 * Modifier.layout under the shrunk files' name: block(measureScope, measurable, constraints) measures
 * the wrapped content and returns the layout; constraints reach it boxed as a Long. Equal while the
 * block is the same instance.
 */
public final class us0 extends ElementNode {
    public final pe0 block;

    public us0(pe0 block) {
        this.block = block;
    }

    @Override
    public ElementState create() {
        return new LayoutBlockNode(block);
    }

    @Override
    public void update(ElementState node) {
        ((LayoutBlockNode) node).block = block;
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof us0 && ((us0) other).block == block;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }

    /** Measures through the block. */
    static final class LayoutBlockNode extends ElementState implements MeasuringNode {
        pe0 block;

        LayoutBlockNode(pe0 block) {
            this.block = block;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            return (LayoutResult) block.f(scope, measurable, Long.valueOf(constraints));
        }
    }
}
