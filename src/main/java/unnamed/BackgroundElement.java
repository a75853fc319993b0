/*
 * Describes a background modifier as a value: create builds a BackgroundNode from the colour and
 * shape, update copies both onto an existing node and asks it to redraw, and equality covers
 * colour and shape.
 */
package unnamed;

/** Modifier element painting a colour in a shape behind the content. */
public class BackgroundElement extends ElementNode {
    public final long color;
    public final ShapeSpec shape;

    public BackgroundElement(long color, ShapeSpec shape) {
        this.color = color;
        // A null shape becomes Shapes.DEFAULT, so equals and hashCode never meet a null shape.
        this.shape = shape == null ? Shapes.DEFAULT : shape;
    }

    @Override
    public ElementState create() {
        return new BackgroundNode(color, shape);
    }

    @Override
    public void update(ElementState node) {
        BackgroundNode background = (BackgroundNode) node;
        background.color = color;
        background.shape = shape;
        background.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BackgroundElement && ((BackgroundElement) other).color == color
                && ((BackgroundElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color) * 31 + shape.hashCode();
    }
}
