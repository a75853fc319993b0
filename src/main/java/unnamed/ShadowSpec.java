package unnamed;

/** What a shadow modifier gives its layer: the shape casting the shadow, whether it clips, and the shadow colours. */
public final class ShadowSpec {
    public final ShapeSpec shape;
    /**
     * clip also cuts the layer's drawing to the shape, besides casting the shadow.
     */
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowSpec(ShapeSpec shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }
}
