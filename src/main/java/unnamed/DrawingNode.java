package unnamed;

/**
 * A modifier node that draws: draw gets a content draw scope sized to the node's coordinator and
 * calls drawContent() where the rest of the node (inner modifiers, children) should appear.
 */
public interface DrawingNode {
    /**
     * Where an implementation calls drawContent() sets the node's place among the rest of the
     * drawing.
     */
    void draw(DrawContext drawContext);
}
