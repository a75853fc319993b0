package unnamed;

/** The shapes used when nothing else is given. */
public final class Shapes {
    /** The plain rectangle. */
    public static final ShapeSpec DEFAULT = RectangleShape.INSTANCE;

    /**
     * Holds constants only and is never instantiated.
     */
    private Shapes() {
    }
}
