/*
 * Implements the drawing interface by turning each draw call into a canvas call with a paint set
 * up for it. set must run before any drawing, since drawParams starts with no canvas. The same two
 * paints are then reused across every call and pass, so each configure step compares and rewrites
 * colour, shader, alpha, stroke, filter and blend state rather than trusting what the previous
 * call left. Rectangles, ovals and images are converted from packed offsets and sizes into edge
 * coordinates before they reach the canvas.
 */
package unnamed;

/**
 * The draw scope that draws onto a DrawTarget: drawParams holds the canvas, size, density and
 * direction of the current pass; one fill paint and one stroke paint are created on first use and
 * set up again for each call.
 */
public final class CanvasScope implements DrawingScope {
    /**
     * Defaults until set runs: no canvas, size 0, density and font scale 1, left to right.
     */
    public final DrawParams drawParams = new DrawParams(null, 0L, 1.0f, 1.0f, LayoutDirection.Ltr);
    public final CanvasState canvasState = new CanvasState(drawParams);
    /**
     * Created lazily by paintFor and kept for the scope's lifetime; set never resets them.
     */
    public Paint2 fillPaint;
    public Paint2 strokePaint;

    /** Points the scope at a canvas for one pass. */
    public void set(DrawTarget canvas, long size, float density, float fontScale, LayoutDirection layoutDirection) {
        drawParams.canvas = canvas;
        drawParams.size = size;
        drawParams.density = density;
        drawParams.fontScale = fontScale;
        drawParams.layoutDirection = layoutDirection;
    }

    @Override
    public CanvasState drawContext() {
        return canvasState;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    @Override
    public float getScaleFactor() {
        return drawParams.density;
    }

    @Override
    public float getDensityScale() {
        return drawParams.fontScale;
    }

    @Override
    public float getDensity() {
        return drawParams.density;
    }

    /**
     * A null style selects the fill paint (style 0), and any Stroke selects the stroke paint
     * (style 1). The stroke paint's width, miter, cap and join are written only when they differ
     * from the stored ones.
     */
    private Paint2 paintFor(Stroke style) {
        if (style == null) {
            Paint2 paint = fillPaint;
            if (paint == null) {
                paint = new Paint2();
                paint.setStyle(0);
                fillPaint = paint;
            }
            return paint;
        }
        Paint2 paint = strokePaint;
        if (paint == null) {
            paint = new Paint2();
            paint.setStyle(1);
            strokePaint = paint;
        }
        if (paint.getStrokeWidth() != style.width) {
            paint.setStrokeWidth(style.width);
        }
        if (paint.getStrokeMiterLimit() != style.miter) {
            paint.setStrokeMiterLimit(style.miter);
        }
        if (paint.getStrokeCap() != style.cap) {
            paint.setStrokeCap(style.cap);
        }
        if (paint.getStrokeJoin() != style.join) {
            paint.setStrokeJoin(style.join);
        }
        return paint;
    }

    /**
     * Shared tail of both configure overloads: the filter is compared by reference, and filter
     * quality is forced to 1 on every call.
     */
    private void finish(Paint2 paint, TintFilter colorFilter, int blendMode) {
        if (paint.colorFilter != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (paint.getFilterQuality() != 1) {
            paint.setFilterQuality(1);
        }
    }

    /** A paint set up to draw color with the extra alpha. */
    public Paint2 configure(long color, Stroke style, float alpha, TintFilter colorFilter, int blendMode) {
        Paint2 paint = paintFor(style);
        // The extra alpha multiplies the colour's own: alpha 0.5 on a colour with alpha 0.8 draws
        // at 0.4. At exactly 1 the colour is used unchanged.
        long drawn = alpha == 1.0f ? color : ColorValue.withAlpha(ColorValue.alpha(color) * alpha, color);
        if (paint.color != drawn) {
            paint.setColor(drawn);
        }
        // Cleared because a brush from an earlier call may have left a shader on the shared paint,
        // which setting the colour alone would not remove.
        if (paint.shader != null) {
            paint.setShader(null);
        }
        finish(paint, colorFilter, blendMode);
        return paint;
    }

    /** A paint set up to draw brush over the current size with the extra alpha. */
    public Paint2 configure(BrushPaint brush, Stroke style, float alpha, TintFilter colorFilter, int blendMode) {
        Paint2 paint = paintFor(style);
        // The brush sees the whole pass size from drawParams, not the size of the shape being
        // drawn. A null brush, as drawImage passes, only clears the shader and sets the alpha.
        if (brush != null) {
            brush.applyTo(alpha, drawParams.size, paint);
        } else {
            if (paint.shader != null) {
                paint.setShader(null);
            }
            if (paint.getAlpha() != alpha) {
                paint.setAlpha(alpha);
            }
        }
        finish(paint, colorFilter, blendMode);
        return paint;
    }

    private void rect(long topLeft, long size, Paint2 paint) {
        // Converts to edges: topLeft (10, 20) with size (30, 40) gives left 10, top 20, right 40,
        // bottom 60.
        float x = PackedValues.x(topLeft);
        float y = PackedValues.y(topLeft);
        drawParams.canvas.drawRect(x, y, x + PackedValues.x(size), y + PackedValues.y(size), paint);
    }

    private void roundRect(long topLeft, long size, long radius, Paint2 paint) {
        float x = PackedValues.x(topLeft);
        float y = PackedValues.y(topLeft);
        // The radius packs separate horizontal and vertical corner radii, read as its x and y.
        drawParams.canvas.drawRoundRect(x, y, x + PackedValues.x(size), y + PackedValues.y(size), PackedValues.x(radius), PackedValues.y(radius), paint);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        rect(topLeft, size, configure(color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawRect(BrushPaint brush, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        rect(topLeft, size, configure(brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        roundRect(topLeft, size, cornerRadius, configure(color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawRoundRect(BrushPaint brush, long topLeft, long size, long cornerRadius, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        roundRect(topLeft, size, cornerRadius, configure(brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        drawParams.canvas.drawCircle(radius, center, configure(color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawCircle(BrushPaint brush, float radius, long center, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        drawParams.canvas.drawCircle(radius, center, configure(brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawOval(long color, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        float x = PackedValues.x(topLeft);
        float y = PackedValues.y(topLeft);
        float w = PackedValues.x(size);
        float h = PackedValues.y(size);
        // An oval is drawn as a round rect whose radii are half its size: 60 by 40 gives radii 30
        // and 20.
        drawParams.canvas.drawRoundRect(x, y, x + w, y + h, w / 2.0f, h / 2.0f, configure(color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        Paint2 paint = configure(color, style, alpha, colorFilter, blendMode);
        float x = PackedValues.x(topLeft);
        float y = PackedValues.y(topLeft);
        float right = x + PackedValues.x(size);
        float bottom = y + PackedValues.y(size);
        if (useCenter) {
            // A wedge: the arc closed through the oval's centre.
            PlatformPath wedge = new PlatformPath();
            wedge.moveTo((x + right) / 2.0f, (y + bottom) / 2.0f);
            wedge.arcTo(new Rect2(x, y, right, bottom), startAngle, sweepAngle, false);
            wedge.close();
            drawParams.canvas.drawPath(wedge, paint);
        } else {
            drawParams.canvas.drawArc(x, y, right, bottom, startAngle, sweepAngle, paint);
        }
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode) {
        // Builds a Stroke with the default miter and join 0 on each call, so lines always use the
        // stroke paint.
        drawParams.canvas.drawLine(start, end, configure(color, new Stroke(strokeWidth, Stroke.DEFAULT_MITER, cap, 0), alpha, colorFilter, blendMode));
    }

    @Override
    public void drawLine(BrushPaint brush, long start, long end, float strokeWidth, int cap, float alpha, TintFilter colorFilter, int blendMode) {
        drawParams.canvas.drawLine(start, end, configure(brush, new Stroke(strokeWidth, Stroke.DEFAULT_MITER, cap, 0), alpha, colorFilter, blendMode));
    }

    @Override
    public void drawPath(PlatformPath path, long color, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        drawParams.canvas.drawPath(path, configure(color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawPath(PlatformPath path, BrushPaint brush, float alpha, Stroke style, TintFilter colorFilter, int blendMode) {
        drawParams.canvas.drawPath(path, configure(brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawImage(Image2 image, long topLeft, float alpha, TintFilter colorFilter, int blendMode) {
        // A null brush sends configure down its alpha-only branch, so only alpha, filter and blend
        // apply to the image.
        drawParams.canvas.drawImage(image, topLeft, configure((BrushPaint) null, null, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawImage(Image2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, TintFilter colorFilter, int blendMode) {
        DrawTarget canvas = drawParams.canvas;
        Paint2 paint = configure((BrushPaint) null, null, alpha, colorFilter, blendMode);
        // The canvas draws the destination from the origin, so move there first.
        float dx = (int) (dstOffset >> 32);
        float dy = (int) dstOffset;
        canvas.translate(dx, dy);
        // The finally block undoes the translation even when drawImageRect throws, so later calls
        // are not shifted.
        try {
            canvas.drawImageRect(image, srcOffset, srcSize, dstSize, paint);
        } finally {
            canvas.translate(-dx, -dy);
        }
    }
}
