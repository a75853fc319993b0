package unnamed;

/**
 * A painter whose parts are named after what the vector painters keep: setScale takes the alpha,
 * setDensity the colour filter, draw draws and getSize is the intrinsic size.
 */
public abstract class PainterBase extends BasePainter {
    public abstract void setScale(float alpha);

    public abstract void setDensity(TintFilter filter);

    public abstract void draw(DrawContext drawScope);

    public abstract long getSize();

    /**
     * The four hooks are final, so subclasses only supply setScale, setDensity, draw and getSize,
     * and each hook forwards to exactly one of them.
     */
    @Override
    public final void applyAlpha(float alpha) {
        setScale(alpha);
    }

    @Override
    public final void applyColorFilter(TintFilter filter) {
        setDensity(filter);
    }

    @Override
    public final void onDraw(DrawContext drawScope) {
        draw(drawScope);
    }

    @Override
    public final long getIntrinsicSize() {
        return getSize();
    }
}
