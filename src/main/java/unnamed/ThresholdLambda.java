package unnamed;

/** A sheet threshold in pixels at the density it was made with (variant 0: distance, 1: speed). */
public final class ThresholdLambda implements ActionFunction {
    public final ScopeBase density;
    public final float dp;
    public final int variant;

    public ThresholdLambda(ScopeBase density, float dp, int variant) {
        this.density = density;
        this.dp = dp;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // This is recomputed on every call from the density captured at construction.
        return Float.valueOf(density.toPx(dp));
    }
}
