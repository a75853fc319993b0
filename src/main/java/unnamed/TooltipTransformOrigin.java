package unnamed;

/**
 * Derived-state lambdas over two placement holders; kind 11 is a tooltip's transform origin: the
 * point of the tooltip nearest its anchor (horizontally the anchor's centre, vertically the edge
 * facing the anchor), packed as two float fractions of the tooltip's size, so the tooltip grows
 * out of its anchor. Until both are placed it is the centre.
 */
public final class TooltipTransformOrigin implements ActionFunction {
    private final SnapshotMutableState anchor;
    private final int kind;
    private final SnapshotMutableState tooltip;

    public TooltipTransformOrigin(SnapshotMutableState anchor, int kind, SnapshotMutableState tooltip) {
        this.anchor = anchor;
        this.kind = kind;
        this.tooltip = tooltip;
    }

    @Override
    public Object invoke() {
        // Only kind 11 is handled here; any other kind throws.
        if (kind != 11) {
            throw new IllegalStateException("TooltipTransformOrigin kind " + kind);
        }
        Coordinates anchorAt = (Coordinates) anchor.getValue();
        Coordinates tipAt = (Coordinates) tooltip.getValue();
        // Unplaced or detached coordinates have no position to compare, so the origin falls back
        // to the centre.
        if (anchorAt == null || tipAt == null || !anchorAt.isAttached() || !tipAt.isAttached()) {
            return TransformOrigins.DEFAULT;
        }
        long anchorPos = anchorAt.positionInRoot();
        long tipPos = tipAt.positionInRoot();
        long anchorSize = anchorAt.getSize();
        long tipSize = tipAt.getSize();
        // A size packs the width as an int in the high 32 bits and the height in the low bits.
        float tipWidth = (int) (tipSize >> 32);
        float tipHeight = (int) tipSize;
        // Guards the divisions below; a zero-size tooltip would give NaN or infinity.
        if (tipWidth <= 0 || tipHeight <= 0) {
            return TransformOrigins.DEFAULT;
        }
        // Positions pack float bits (x high, y low), unlike sizes, which pack ints.
        float anchorCentreX = Float.intBitsToFloat((int) (anchorPos >> 32)) + (int) (anchorSize >> 32) / 2.0F;
        float anchorTop = Float.intBitsToFloat((int) anchorPos);
        float anchorBottom = anchorTop + (int) anchorSize;
        float tipLeft = Float.intBitsToFloat((int) (tipPos >> 32));
        float tipTop = Float.intBitsToFloat((int) tipPos);
        // Clamped to [0, 1]. For example, anchor centre 150, tooltip left 100 and width 200 give
        // 0.25.
        float x = Math.max(0.0F, Math.min(1.0F, (anchorCentreX - tipLeft) / tipWidth));
        // A tooltip above the anchor grows from its bottom (1), one below from its top (0), and an
        // overlapping one from its middle.
        float y = tipTop + tipHeight <= anchorTop ? 1.0F : tipTop >= anchorBottom ? 0.0F : 0.5F;
        // The mask stops y's bits from sign-extending over x's half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
