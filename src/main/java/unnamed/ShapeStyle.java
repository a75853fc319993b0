package unnamed;

/** How a shape painter shades its shape: a blur radius and spread (dp), a colour and an offset (packed dp). */
public final class ShapeStyle {
    public final float radius;
    public final float spread;
    public final long color;
    /**
     * Both offsets packed into one long, x and y in dp.
     */
    public final long offset;

    public ShapeStyle(float radius, float spread, long color, long offset) {
        this.radius = radius;
        this.spread = spread;
        this.color = color;
        this.offset = offset;
    }
}
