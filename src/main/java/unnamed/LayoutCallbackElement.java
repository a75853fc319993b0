package unnamed;

import kotlin.jvm.functions.Function1;

/** Modifier.onSizeChanged: calls back with the packed int size of the layout each time it is measured to a new size. */
public final class LayoutCallbackElement extends ElementNode {
    public final Function1 callback;

    public LayoutCallbackElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public ElementState create() {
        return new LayoutCallbackNode(callback);
    }

    @Override
    public void update(ElementState node) {
        ((LayoutCallbackNode) node).callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality: a new callback instance makes the element unequal and leads to an
        // update.
        return other instanceof LayoutCallbackElement && ((LayoutCallbackElement) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }

    static final class LayoutCallbackNode extends ElementState implements PlacementAwareNode {
        Function1 callback;
        /**
         * Starts as Long.MIN_VALUE so that the first remeasure always reports.
         */
        private long lastSize = Long.MIN_VALUE;

        LayoutCallbackNode(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public void onPlaced(Coordinates coordinates) {
            // Placement alone does not change the size; onRemeasured reports it.
        }

        @Override
        public void onRemeasured(long size) {
            // Measuring again to the same size calls nothing.
            if (size != lastSize) {
                lastSize = size;
                callback.invoke(size);
            }
        }
    }
}
