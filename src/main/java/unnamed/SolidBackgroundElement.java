package unnamed;

/** A background of one colour in a shape, as the shrunk files make it (a BackgroundElement). */
public final class SolidBackgroundElement extends BackgroundElement {
    public SolidBackgroundElement(long color, ShapeSpec shape) {
        // Adds nothing to BackgroundElement; colour and shape pass straight to it.
        super(color, shape);
    }
}
