package unnamed;

/**
 * A shape role of the theme, as the shrunk material files name one: kind 0 extra small, 1 small,
 * 2 medium, 3 large, 4 extra large; any other kind (11 for chips) is the fully rounded pill.
 */
public final class ShapeRole {
    public final int kind;

    /**
     * Kinds outside 0 to 4 are no error: they give the pill.
     */
    public ShapeRole(int kind) {
        this.kind = kind;
    }
}
