package unnamed;

/**
 * Node setters and alignments under the short names of the compact screens: C modifier, D
 * composition locals, E measure policy, F composite key (the same objects as LayoutConstants');
 * f and g box alignments (top start, top centre), p a row's vertical alignment (centre), q and r
 * a column's horizontal alignments (start, centre).
 */
public final class LayoutConstantsAlias {
    /**
     * Assigned from LayoutConstants, so each of C, D, E and F is the same object as its long-named
     * setter, not a copy.
     */
    public static final NodeSetter C = LayoutConstants.setModifier;
    public static final NodeSetter D = LayoutConstants.setLocalMap;
    public static final NodeSetter E = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter F = LayoutConstants.setCompositeKey;
    /**
     * The same Alignment.TOP_START instance as LayoutConstants.topStart.
     */
    public static final Alignment f = Alignment.TOP_START;
    public static final Alignment g = Alignment.TOP_CENTER;
    public static final VerticalAlignment p = VerticalAlignment.CENTER;
    public static final HorizontalAlignment q = HorizontalAlignment.START;
    /**
     * The same instance as LayoutConstants.centerHorizontally.
     */
    public static final HorizontalAlignment r = HorizontalAlignment.CENTER;

    private LayoutConstantsAlias() {
    }
}
