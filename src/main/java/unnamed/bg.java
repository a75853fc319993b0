package unnamed;

/** A background of one colour in a shape, as the shrunk files make it (a BackgroundElement). */
public final class bg extends BackgroundElement {
    public bg(long color, ShapeSpec shape) {
        super(color, shape);
    }
}
