/*
 * Wraps a CanvasScope as the DrawingScope handed to drawing modifier nodes. begin must run before
 * a node draws: it points the scope at the canvas, size, density and direction, and sets what
 * drawContent runs. Every draw and query method then forwards to canvasScope unchanged. One
 * instance can serve node after node by calling begin again, since the shared scope is overwritten
 * each time.
 */
package unnamed;

/**
 * The scope a drawing modifier node draws in: a CanvasScope (canvasScope) set up by the layout
 * coordinator with its canvas, size, density and direction, plus drawContent(), which draws what
 * the node decorates (the next draw node, or the coordinator's own content) at that point.
 */
public final class DrawContext implements DrawingScope {
    public final CanvasScope canvasScope;
    /**
     * What drawContent runs; it is null until begin sets it, and drawContent then draws nothing.
     */
    private Runnable content;

    public DrawContext() {
        this(new CanvasScope());
    }

    public DrawContext(CanvasScope canvasScope) {
        this.canvasScope = canvasScope;
    }

    /** Sets the scope up for one node: where it draws and what drawContent() draws. */
    public void begin(DrawTarget canvas, long size, LayoutDirection layoutDirection, float density, float fontScale, Runnable content) {
        // Overwrites the shared scope, so the values from the previous node's begin are gone.
        canvasScope.set(canvas, size, density, fontScale, layoutDirection);
        this.content = content;
    }

    /** Draws the decorated content; the canvas and size are the same before and after. */
    public void drawContent() {
        // A local copy means the null check and the run use the same Runnable, even if the content
        // calls begin again while it draws.
        Runnable drawer = content;
        if (drawer != null) {
            drawer.run();
        }
    }

    /** drawPath with a brush where the mask marks the arguments left at their defaults. */
    public static void drawPathDefault(DrawContext scope, PlatformPath path, BrushPaint brush, float alpha, Stroke style, TintFilter colorFilter, int mask) {
        // Each mask bit restores one default: bit 4 sets alpha 1.0, bit 8 sets no stroke style and
        // bit 16 sets no colour filter. For example, mask 12 draws with alpha 1.0 and no style but
        // keeps the given colorFilter, while mask 0 passes all three through.
        float a = (mask & 4) != 0 ? 1.0f : alpha;
        Stroke s = (mask & 8) != 0 ? null : style;
        TintFilter f = (mask & 16) != 0 ? null : colorFilter;
        // The blend mode is always 3 here, and bits 1 and 2 of the mask are not read.
        scope.drawPath(path, brush, a, s, f, 3);
    }

    @Override
    public CanvasState drawContext() {
        // Hands out the scope's own canvasState object, so changes made through it act on the same
        // state the scope holds.
        return canvasScope.canvasState;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // The direction, scale and density come from canvasScope, which means they are the values
        // the last begin gave it.
        return canvasScope.getLayoutDirection();
    }

    @Override
    public float getScaleFactor() {
        return canvasScope.getScaleFactor();
    }

    @Override
    public float getDensityScale() {
        return canvasScope.getDensityScale();
    }

    /**
     * Like every draw call below, this passes its arguments through to canvasScope unchanged, so
     * it lands on whatever canvas the last begin set.
     */
    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawRect(BrushPaint brush, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawRoundRect(color, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawRoundRect(BrushPaint brush, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawCircle(color, radius, center, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawCircle(BrushPaint brush, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawCircle(brush, radius, center, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawOval(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawOval(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode) {
        canvasScope.drawLine(color, start, end, strokeWidth, cap, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawLine(BrushPaint brush, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode) {
        canvasScope.drawLine(brush, start, end, strokeWidth, cap, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawPath(PlatformPath path, long color, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawPath(path, color, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawPath(PlatformPath path, BrushPaint brush, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        canvasScope.drawPath(path, brush, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawImage(Image2 image, long topLeft, float alpha, TintFilter colorFilter, int blendMode) {
        canvasScope.drawImage(image, topLeft, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawImage(Image2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, TintFilter colorFilter, int blendMode) {
        canvasScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, blendMode);
    }
}
