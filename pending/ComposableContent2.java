package unnamed;

/**
 * Re-invokes StyledSurface.render with the captured arguments, for use as a restartable
 * composition block.
 */
public final class ComposableContent2
implements PairFunction {

    public final SurfaceState state;
    public final UiModifier modifier;
    public final float elevation;
    public final SurfaceShape shape;
    public final long containerColor;
    public final long contentColor;
    public final ComposableBlock textStyle;
    public final int flags;

    public ComposableContent2(SurfaceState state, UiModifier modifier, float elevation, SurfaceShape shape, long containerColor, long contentColor, ComposableBlock textStyle, int flags) {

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

        NodeComposer composer = (NodeComposer)object;
        // Bit 1 is always set on the stored flags before forceUpdate, so the restarted call treats
        // its inputs as changed.
        int n = RecomposeFlags.forceUpdate(this.flags | 1);
        StyledSurface.render(this.state, this.modifier, this.elevation, this.shape, this.containerColor, this.contentColor, this.textStyle, composer, n);
        return UnitValue.INSTANCE;
    }
}
