package unnamed;

/**
 * The theme's corner shapes: the five sizes of the shape scale, plus the roles the screens name
 * (fully rounded buttons, medium cards).
 */
public final class ThemeShapes {
    public final RoundedShape extraSmall;
    public final RoundedShape small;
    public final RoundedShape medium;
    public final RoundedShape large;
    public final RoundedShape extraLarge;
    public final RoundedShape buttonShape;
    public final RoundedShape cardShape;
    /** The shrunk material files' names: c medium, d large, e extra large. */
    public final RoundedShape c;
    public final RoundedShape d;
    public final RoundedShape e;

    public ThemeShapes() {
        // The radii grow 4, 8, 12, 16, 28 across the scale.
        extraSmall = CornerShapes.ofRadius(4.0f);
        small = CornerShapes.ofRadius(8.0f);
        medium = CornerShapes.ofRadius(12.0f);
        large = CornerShapes.ofRadius(16.0f);
        extraLarge = CornerShapes.ofRadius(28.0f);
        // buttonShape is not part of the scale, so changing the scale leaves it alone.
        buttonShape = CornerShapes.defaultShape;
        // cardShape and c are the very medium instance, and d and e are large and extraLarge, so
        // identity comparisons hold.
        cardShape = medium;
        c = medium;
        d = large;
        e = extraLarge;
    }
}
