package unnamed;

/**
 * Where a tooltip goes relative to its anchor: centred over it, spacing px above it, or below it
 * when there is no room above (the anchor's top is nearer than the tooltip's height).
 */
public final class TipPositioner {
    public final int spacing;

    public TipPositioner(int spacing) {
        this.spacing = spacing;
    }

    /** The tooltip's top-left (x, y) relative to the anchor's top-left, packed as two ints. */
    public long position(int anchorWidth, int anchorHeight, int anchorTop, int tipWidth, int tipHeight) {
        // Centres over the anchor: anchor 100 and tip 60 give x 20, and a wider tip gives a
        // negative x.
        int x = (anchorWidth - tipWidth) / 2;
        int y = -tipHeight - spacing;
        if (anchorTop + y < 0) {
            y = anchorHeight + spacing;
        }
        // x fills the high 32 bits; the mask stops a negative y from setting them.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
