package unnamed;

import java.util.List;

/**
 * A vector image (an icon): its default size in dp, the viewport its paths are drawn in, and
 * the paths. Drawing scales the viewport onto the size being drawn.
 */
public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final List<VectorPath> paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, List<VectorPath> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    /**
     * Draws the image over the scope's whole size. A specified tint paints every path in that
     * colour (an icon's tint); otherwise each path uses its own fill. With autoMirror set, a
     * right-to-left layout flips the image horizontally.
     */
    public void draw(DrawingScope scope, long tint, float alpha, boolean rightToLeft) {
        long size = scope.getSize();
        float width = SizeUtils.width(size);
        float height = SizeUtils.height(size);
        // An empty size draws nothing and never scales by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        DrawTarget canvas = scope.drawContext().getCanvas();
        // restore runs in finally, so the mirror and scale never stay on the canvas, even when a
        // draw throws.
        canvas.save();
        try {
            if (this.autoMirror && rightToLeft) {
                // Translating and then mirroring maps x to width - x, keeping the image within its
                // bounds.
                canvas.translate(width, 0.0f);
                canvas.scale(-1.0f, 1.0f);
            }
            // The viewport maps onto the drawn size: a 24-unit viewport drawn 48 wide scales by 2.
            canvas.scale(width / this.viewportWidth, height / this.viewportHeight);
            long color = ColorValue.isSpecified(tint) ? tint : this.tintColor;
            for (VectorPath vectorPath : this.paths) {
                // The caller's alpha multiplies the path's own: 0.5 with a fillAlpha of 0.8 gives
                // 0.4.
                float pathAlpha = alpha * vectorPath.fillAlpha;
                if (ColorValue.isSpecified(color)) {
                    scope.drawPath(vectorPath.getPath(), color, pathAlpha, null, null, 3);
                } else if (vectorPath.fill != null) {
                    scope.drawPath(vectorPath.getPath(), vectorPath.fill, pathAlpha, null, null, 3);
                }
            }
        } finally {
            canvas.restore();
        }
    }

    @Override
    public String toString() {
        return "ImageVector(" + this.name + ")";
    }
}
