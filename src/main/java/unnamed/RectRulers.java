package unnamed;

/**
 * Four rulers around a rectangle under one name (the window insets' edges): b left and c right
 * (vertical), d top and a bottom (horizontal).
 */
public final class RectRulers {
    public final String name;
    private final Ruler left;
    private final Ruler top;
    private final Ruler right;
    private final Ruler bottom;

    public RectRulers(String name) {
        this.name = name;
        // Left and right are built with true, top and bottom with false; each ruler's name is the
        // set's name plus its edge.
        this.left = new Ruler(name + " left", true);
        this.top = new Ruler(name + " top", false);
        this.right = new Ruler(name + " right", true);
        this.bottom = new Ruler(name + " bottom", false);
    }

    /**
     * The letters do not follow the edge order: a is bottom, b left, c right, d top.
     */
    public Ruler a() {
        return bottom;
    }

    public Ruler b() {
        return left;
    }

    public Ruler c() {
        return right;
    }

    public Ruler d() {
        return top;
    }

    @Override
    public String toString() {
        return name;
    }
}
