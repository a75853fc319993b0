package unnamed;

/**
 * Modifier.clipToBounds: what the nodes after it draw is cut to this node's bounds (so a wave or
 * a stroke cap never spills over its neighbours). INSTANCE is the one element; it has no state.
 */
public final class ClipBoundsElement extends ElementNode {
    /**
     * There is one shared instance and equals is identity, so every use compares equal. An
     * existing node is then kept and updated rather than recreated.
     */
    public static final ClipBoundsElement INSTANCE = new ClipBoundsElement();

    private ClipBoundsElement() {
    }

    @Override
    public ElementState create() {
        return new ClipNode();
    }

    @Override
    public void update(ElementState node) {
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return ClipBoundsElement.class.hashCode();
    }

    /** Saves the canvas, clips it to the node's size, draws the content and restores it. */
    static final class ClipNode extends ElementState implements DrawingNode {
        @Override
        public void draw(DrawContext scope) {
            long size = scope.getSize();
            DrawTarget canvas = scope.drawContext().canvas();
            // save and restore bracket the clip so it applies only to this node's content, not to
            // whatever is drawn after it.
            canvas.save();
            canvas.clipRect(0.0f, 0.0f, PackedValues.x(size), PackedValues.y(size), 1);
            scope.drawContent();
            canvas.restore();
        }
    }
}
