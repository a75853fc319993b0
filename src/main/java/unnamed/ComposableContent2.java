/*
 * Captures the arguments of one TooltipComposables.a call so it can be run later as a two-argument
 * function. invoke takes the Composer from its first argument, ignores the second and returns
 * UnitValue.
 */
package unnamed;

public final class ComposableContent2
implements SuspendFunction2 {

    public final TooltipScope state;
    public final Modifier modifier;
    public final float elevation;
    public final ShapeSpec shape;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambdaHolder textStyle;
    public final int flags;

    public ComposableContent2(TooltipScope state, Modifier modifier, float elevation, ShapeSpec shape, long containerColor, long contentColor, ComposableLambdaHolder textStyle, int flags) {

        this.state = state;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        Composer composer = (Composer)object;
        // Bit 0 of flags is forced on before UiHelpers.mixBits, and the mixed value becomes the
        // last argument of TooltipComposables.a.
        int n = UiHelpers.mixBits(this.flags | 1);
        TooltipComposables.a(this.state, this.modifier, this.elevation, this.shape, this.containerColor, this.contentColor, this.textStyle, composer, n);
        return UnitValue.INSTANCE;
    }
}
