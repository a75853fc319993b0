package unnamed;

/**
 * Draws a vector image at a draw scope's size with an alpha and a colour filter. densityState
 * holds the image's own tint as a filter (used when the painter is given none); onSizeChanged
 * hears when the image must be drawn again.
 */
public final class PainterDelegate {
    public final ImageVector vector;
    public final MutableValueState densityState;
    public ActionFunction onSizeChanged;

    public PainterDelegate(ImageVector vector) {
        this.vector = vector;
        // Only a specified tint becomes a filter; an unspecified tint colour leaves the intrinsic
        // filter null.
        TintFilter intrinsic = ColorValue.isSpecified(vector.tintColor) ? new TintFilter(vector.tintBlendMode, vector.tintColor) : null;
        this.densityState = new MutableValueState(intrinsic);
    }

    /** Replaces the image's own tint filter and asks for a redraw. */
    public void setIntrinsicFilter(TintFilter filter) {
        densityState.setValue(filter);
        // Copied to a local so the null check and the call see the same listener.
        ActionFunction listener = onSizeChanged;
        if (listener != null) {
            listener.invoke();
        }
    }

    /** Draws the image's paths scaled from the viewport to the scope's size. */
    public void drawInto(DrawContext scope, float alpha, TintFilter filter) {
        long size = scope.getSize();
        float width = SizeUtils.width(size);
        float height = SizeUtils.height(size);
        // A zero or negative side would give a zero or negative scale, so nothing is drawn then.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        DrawTarget canvas = scope.drawContext().getCanvas();
        // save and the restore in finally keep the viewport scale off later drawing, even when a
        // path throws.
        canvas.save();
        try {
            // Example: a 24x24 viewport drawn into 48x36 pixels scales by 2 across and 1.5 down.
            canvas.scale(width / vector.viewportWidth, height / vector.viewportHeight);
            for (VectorPath path : vector.paths) {
                // Only filled paths are drawn; a path with no fill is skipped.
                if (path.fill != null) {
                    // The path's own alpha multiplies the painter's alpha: 0.5 times 0.8 gives
                    // 0.4.
                    scope.drawPath(path.getPath(), path.fill, alpha * path.fillAlpha, null, filter, 3);
                }
            }
        } finally {
            canvas.restore();
        }
    }
}
