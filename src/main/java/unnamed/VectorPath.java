package unnamed;

import java.util.List;

/** One filled path of a vector image, in viewport units; its drawable path is built on first use. */
public final class VectorPath {
    public final List<PathSegment> nodes;
    public final BrushPaint fill;
    public final float fillAlpha;
    public final int fillType;
    private PlatformPath path;

    public VectorPath(List<PathSegment> nodes, BrushPaint fill, float fillAlpha, int fillType) {
        this.nodes = nodes;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.fillType = fillType;
    }

    public PlatformPath getPath() {
        // Built from nodes and fillType on the first call and reused afterwards, so later changes
        // to nodes are not reflected.
        if (this.path == null) {
            this.path = VectorPaths.toPath(this.nodes, this.fillType);
        }
        return this.path;
    }
}
