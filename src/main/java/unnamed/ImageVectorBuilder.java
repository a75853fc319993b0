/*
 * Collects vector paths for one icon and turns them into an ImageVector exactly once. The defaults
 * bits decide the name, tint colour, blend mode and mirroring. After build, any further addPath or
 * build throws.
 */
package unnamed;

import java.util.ArrayList;

/** Builds an ImageVector path by path. */
public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * This list is handed to the built ImageVector as is, not copied.
     */
    private final ArrayList<VectorPath> paths = new ArrayList<>();
    private boolean built;

    /**
     * Bits of defaults: 0x20 gives no tint colour, 0x40 the SrcIn tint blend mode (5), 0x80 no
     * auto-mirroring; the callers pass 96 (no tint, SrcIn).
     */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // Bit 1 of defaults replaces the name with an empty string.
        this.name = (defaults & 1) != 0 ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaults & 0x20) != 0 ? ColorValue.UNSPECIFIED : tintColor;
        this.tintBlendMode = (defaults & 0x40) != 0 ? 5 : tintBlendMode;
        // Worked with the callers' 96 = 0x20|0x40: the tint is UNSPECIFIED, the blend mode is 5,
        // and autoMirror keeps the argument because 0x80 is clear.
        this.autoMirror = (defaults & 0x80) == 0 && autoMirror;
    }

    /** Adds a path filled with fill (non-zero fill rule, opaque). */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, java.util.List<PathSegment> nodes,
            BrushPaint fill) {
        // The static form returns the same builder, so calls can be chained.
        builder.addPath(nodes, fill, 1.0f, PathFillTypes.nonZero);
        return builder;
    }

    public ImageVectorBuilder addPath(java.util.List<PathSegment> nodes, BrushPaint fill, float fillAlpha,
            int fillType) {
        if (this.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // nodes is copied into a new ArrayList, so the caller may reuse or change its own list
        // after this call.
        this.paths.add(new VectorPath(new ArrayList<>(nodes), fill, fillAlpha, fillType));
        return this;
    }

    public ImageVector build() {
        if (this.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // built is set because paths is shared with the new ImageVector; a later addPath would
        // otherwise change an image already built.
        this.built = true;
        return new ImageVector(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth,
                this.viewportHeight, this.tintColor, this.tintBlendMode, this.autoMirror, this.paths);
    }
}
