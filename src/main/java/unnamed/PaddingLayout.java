package unnamed;

/**
 * Places a child measured px wider (mode 0) or taller (mode 1) on each side than the layout it is
 * in, so that it reaches over that layout's own inset by px.
 */
public final class PaddingLayout implements LambdaFunction {
    private final int px;
    private final int mode;
    private final Placeable placeable;

    public PaddingLayout(int px, int mode, Placeable placeable) {
        this.px = px;
        this.mode = mode;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        // The child is placed at -px on its wide axis, so it overhangs px on each side. For
        // example, px 16 places it at -16.
        if (mode == 0) {
            ((PlacementScope) scope).place(placeable, -px, 0);
        } else {
            ((PlacementScope) scope).place(placeable, 0, -px);
        }
        return kotlin.Unit.INSTANCE;
    }
}
