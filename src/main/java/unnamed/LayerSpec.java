package unnamed;

/**
 * The fixed values of a graphics layer given as parameters rather than a block: scale, alpha,
 * shadow elevation, camera distance, transform origin (packed fractions), shape and clip, shadow
 * colours, blend mode and colour filter. A layer block copies them into its LayerScope.
 */
public final class LayerSpec {
    /**
     * All fields are final, so changing a value means building a new spec. There is no equals
     * override, so two specs compare by identity.
     */
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float shadowElevation;
    public final float cameraDistance;
    /**
     * Packed like LayerScope.ORIGIN_CENTER: the x fraction's float bits in the high 32 bits, y in
     * the low.
     */
    public final long transformOrigin;
    public final ShapeSpec shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;
    /**
     * Carried as given; LayerScope.reset starts a scope at blend mode 3 and no colour filter.
     */
    public final int blendMode;
    public final TintFilter colorFilter;

    public LayerSpec(float scaleX, float scaleY, float alpha, float shadowElevation, float cameraDistance, long transformOrigin,
            ShapeSpec shape, boolean clip, long ambientShadowColor, long spotShadowColor, int blendMode, TintFilter colorFilter) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.shadowElevation = shadowElevation;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.blendMode = blendMode;
        this.colorFilter = colorFilter;
    }
}
