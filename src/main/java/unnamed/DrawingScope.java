package unnamed;

/**
 * A scope to draw in: the size of the area (packed floats), its density and layout direction, its
 * canvas state (drawContext), and draw calls that set up a paint and draw onto the canvas.
 * Colors are packed color longs, points and sizes packed floats, corner radii packed (x, y).
 * style null fills, a Stroke strokes; alpha multiplies the color; blendMode 3 is source-over.
 */
public interface DrawingScope extends ScopeBase {
    /**
     * This holds the canvas, the transform and the current size; the defaults below read the size
     * from here on every call, so they follow an inset.
     */
    CanvasState drawContext();

    LayoutDirection getLayoutDirection();

    /**
     * size() and getSize() return the same value, so either name reads the current area.
     */
    default long size() {
        return drawContext().getSize();
    }

    default long getSize() {
        return drawContext().getSize();
    }

    default long center() {
        long size = drawContext().getSize();
        // This is half the size in this scope's coordinates; for example, a 200 x 100 area gives
        // (100, 50).
        return PackedValues.pack(PackedValues.x(size) / 2.0f, PackedValues.y(size) / 2.0f);
    }

    /** Pixels per dp. */
    default float getDensity() {
        // Density is the ScopeBase scale factor under another name.
        return getScaleFactor();
    }

    void drawRect(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawRect(BrushPaint brush, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawRoundRect(BrushPaint brush, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawCircle(BrushPaint brush, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawOval(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode);

    void drawLine(BrushPaint brush, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode);

    void drawPath(PlatformPath path, long color, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawPath(PlatformPath path, BrushPaint brush, float alpha, Stroke style, TintFilter colorFilter, int blendMode);

    void drawImage(Image2 image, long topLeft, float alpha, TintFilter colorFilter, int blendMode);

    /** Draws the source rectangle of an image (int offset and size) scaled into the destination. */
    void drawImage(Image2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, TintFilter colorFilter, int blendMode);

    /** Runs block with the canvas moved by (left, top). */
    default void translate(float left, float top, Runnable block) {
        drawContext().getCanvas().translate(left, top);
        // The opposite translation runs in finally, so a block that throws still leaves the canvas
        // where it was. Other changes the block leaves behind are not undone.
        try {
            block.run();
        } finally {
            drawContext().getCanvas().translate(-left, -top);
        }
    }

    /** Runs block with the drawing area inset on each side (the size shrinks accordingly). */
    default void inset(float left, float top, float right, float bottom, Runnable block) {
        CanvasState state = drawContext();
        // The size is saved first because the inset changes it; for example, inset(10, 5, 10, 5)
        // on 100 x 80 leaves 80 x 70.
        long previous = state.getSize();
        state.getTransform().inset(left, top, right, bottom);
        try {
            block.run();
        } finally {
            // This undoes the inset by hand rather than through a saved state: the canvas moves
            // back by (left, top) and the size saved before the inset is put back.
            state.getCanvas().translate(-left, -top);
            state.setSize(previous);
        }
    }

    /** Runs block scaled about a pivot. */
    default void scale(float scaleX, float scaleY, long pivot, Runnable block) {
        CanvasState state = drawContext();
        // The scale is applied inside withSaved and nothing here undoes it directly, so restoring
        // the saved state is what ends it.
        state.withSaved(() -> {
            state.getTransform().scale(scaleX, scaleY, pivot);
            block.run();
        });
    }

    /** Runs block rotated about a pivot. */
    default void rotate(float degrees, long pivot, Runnable block) {
        CanvasState state = drawContext();
        // As with scale, the rotation lasts only until the saved state is restored.
        state.withSaved(() -> {
            state.getTransform().rotate(degrees, pivot);
            block.run();
        });
    }

    /** Runs block clipped to a rectangle (clipOp 1 keeps the inside, 0 cuts it away). */
    default void clipRect(float left, float top, float right, float bottom, int clipOp, Runnable block) {
        CanvasState state = drawContext();
        // The clip cannot be widened again in place, so it lives only within the saved state.
        state.withSaved(() -> {
            state.getTransform().clipRect(left, top, right, bottom, clipOp);
            block.run();
        });
    }

    /** Runs block clipped to a path. */
    default void clipPath(PlatformPath path, Runnable block) {
        CanvasState state = drawContext();
        // The path clip is scoped to the saved state like the rectangle clip.
        state.withSaved(() -> {
            state.getTransform().clipPath(path);
            block.run();
        });
    }
}
