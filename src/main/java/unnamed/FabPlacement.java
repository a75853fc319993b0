package unnamed;

/**
 * Where a scaffold puts its floating action button: e the x of its left edge, f its width and g its
 * height, in pixels.
 */
public final class FabPlacement {
    public final int e;
    public final int f;
    public final int g;

    /**
     * The right edge is e + f. For example, left 300 and width 56 give 356.
     */
    public FabPlacement(int left, int width, int height) {
        this.e = left;
        this.f = width;
        this.g = height;
    }
}
