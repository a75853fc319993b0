/*
 * Describes a border modifier as a value: create builds a BorderSpec from border and shape, and
 * update copies both onto an existing node and asks it to redraw.
 */
package unnamed;

/** Modifier element drawing a border (width and brush) along a shape over the content. */
public final class BorderModifierElement extends ElementNode {
    public final BorderStroke border;
    public final ShapeSpec shape;

    public BorderModifierElement(BorderStroke border, ShapeSpec shape) {
        this.border = border;
        // A null shape becomes Shapes.DEFAULT, so equals and hashCode can call it without a null
        // check.
        this.shape = shape == null ? Shapes.DEFAULT : shape;
    }

    @Override
    public ElementState create() {
        return new BorderSpec(border, shape);
    }

    @Override
    public void update(ElementState node) {
        BorderSpec spec = (BorderSpec) node;
        spec.border = border;
        spec.shape = shape;
        spec.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        // BorderStroke has no equals of its own, so the border's width and brush are compared
        // field by field, then the shape; hashCode mixes the same three values.
        return other instanceof BorderModifierElement && ((BorderModifierElement) other).border.width == border.width
                && ((BorderModifierElement) other).border.brush.equals(border.brush) && ((BorderModifierElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(border.width) * 31 + border.brush.hashCode()) * 31 + shape.hashCode();
    }
}
