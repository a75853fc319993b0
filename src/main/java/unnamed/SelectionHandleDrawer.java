package unnamed;

/**
 * The drawWithCache block of a text selection handle: a teardrop as wide as the node (a circle
 * of half the width with one square corner at the top, where the handle points at the text).
 * The right handle has its corner at the top left, the left handle (isLeft) at the top right.
 * The content is drawn first; the handle only while iconVisible returns true.
 */
public final class SelectionHandleDrawer implements LambdaFunction {
    public final long handleColor;
    public final ActionFunction iconVisible;
    public final boolean isLeft;

    public SelectionHandleDrawer(long handleColor, ActionFunction iconVisible, boolean isLeft) {
        this.handleColor = handleColor;
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
    }

    @Override
    public Object invoke(Object cacheScope) {
        // Worked example: width 24 gives radius 12, a circle centred at (12, 12) and a 12 by 12
        // square at (0, 0), or at (12, 0) for the left handle.
        final float radius = ((DrawModifiers.CacheScope) cacheScope).getWidth() / 2.0f;
        final long corner = PackedValues.pack(isLeft ? radius : 0.0f, 0.0f);
        final long cornerSize = PackedValues.pack(radius, radius);
        final long center = PackedValues.pack(radius, radius);
        final long color = handleColor;
        final ActionFunction visible = iconVisible;
        // The geometry is computed once per cache pass. The returned block runs on every draw and
        // asks visible each time.
        return new LambdaFunction() {
            @Override
            public Object invoke(Object context) {
                DrawContext drawContext = (DrawContext) context;
                // The content is drawn first, so the handle paints over it.
                drawContext.drawContent();
                // Anything but Boolean.TRUE, null included, leaves the handle hidden.
                if (Boolean.TRUE.equals(visible.invoke())) {
                    drawContext.drawCircle(color, radius, center, 1.0f, null, null, 3);
                    drawContext.drawRect(color, corner, cornerSize, 1.0f, null, null, 3);
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }
}
