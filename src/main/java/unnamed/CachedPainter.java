/*
 * Painter that, on each draw, writes the current shape, canvas size, layout direction and density
 * into the cached draw parameters held by a shared session. Color filter and alpha calls are
 * accepted but change nothing.
 */
package unnamed;

public final class CachedPainter extends BasePainter {
    public final ShapeSpec shape;
    public final DrawCacheSession session;

    /**
     * The style argument is not stored.
     */
    public CachedPainter(ShapeSpec shape, ShapeStyle style, DrawCacheSession session) {
        this.shape = shape;
        this.session = session;
    }

    @Override
    public final void applyColorFilter(TintFilter filter) {
    }

    @Override
    public final void applyAlpha(float alpha) {
    }

    @Override
    public final void onDraw(DrawContext drawScope) {
        final DrawCacheSession cachedDrawScope = this.session;
        final ShapeSpec shape = this.shape;
        final long size = drawScope.canvasScope.getSize();
        final LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        // The updates run under the session's lock, so draws that share a session do not
        // interleave their writes. The parameters object is created once with defaults and then
        // reused.
        synchronized (cachedDrawScope) {
            CachedDrawParams cachedCanvasDrawScope = (CachedDrawParams) cachedDrawScope.drawScope;
            if (cachedCanvasDrawScope == null) {
                cachedCanvasDrawScope = new CachedDrawParams(Shapes.DEFAULT, 0L, LayoutDirection.Ltr, 1.0f, null);
                cachedDrawScope.drawScope = cachedCanvasDrawScope;
            }
            cachedCanvasDrawScope.shape = shape;
            cachedCanvasDrawScope.size = size;
            cachedCanvasDrawScope.layoutDirection = layoutDirection;
            cachedCanvasDrawScope.density = drawScope.canvasScope.getDensity();
            throw null;
        }
    }

    @Override
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }
}
