/*
 * Holds shared rounded-corner shapes built once during class initialization: each RoundedShape
 * comes from CornerShapes.ofRadius with the radius given in its name, and ZeroDp is a FixedCorner
 * of 0.
 */
package unnamed;

public abstract class Dimens {
    public static final RoundedShape Dp48;
    public static final RoundedShape Dp28;
    public static final RoundedShape Dp32;
    public static final RoundedShape Dp4;
    public static final RoundedShape Dp16;
    public static final RoundedShape Dp20;
    public static final RoundedShape Dp12;
    public static final RoundedShape Dp8;
    public static final FixedCorner ZeroDp;

    static {
        Dp48 = CornerShapes.ofRadius(48f);
        Dp28 = CornerShapes.ofRadius(28f);
        Dp32 = CornerShapes.ofRadius(32f);
        Dp4 = CornerShapes.ofRadius(4f);
        Dp16 = CornerShapes.ofRadius(16f);
        Dp20 = CornerShapes.ofRadius(20f);
        Dp12 = CornerShapes.ofRadius(12f);
        Dp8 = CornerShapes.ofRadius(8f);
        new FixedCorner(48f);
        new FixedCorner(28f);
        new FixedCorner(32f);
        new FixedCorner(4f);
        new FixedCorner(16f);
        new FixedCorner(20f);
        new FixedCorner(12f);
        ZeroDp = new FixedCorner(0f);
        new FixedCorner(8f);
    }
}
