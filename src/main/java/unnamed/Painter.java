package unnamed;

/**
 * A painter as the shrunk files name it: something drawn into the bounds it is given. e() is its
 * intrinsic size in pixels (packed floats; Size.Unspecified, 0x7FC000007FC00000, when it has none);
 * draw paints it with an alpha and an optional colour filter.
 */
public abstract class Painter {
    /** The packed size the painter would like, in pixels. */
    public abstract long e();

    /** Paints into the scope's current size. */
    public abstract void draw(DrawContext scope, float alpha, TintFilter colorFilter);
}
