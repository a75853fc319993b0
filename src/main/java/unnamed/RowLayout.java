package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Row: children laid side by side. Gives the row measure policy for an arrangement and a vertical
 * alignment (the default start/top one is shared, others are remembered in the composition) and
 * emits rows.
 */
public final class RowLayout {
    /** The policy of a row arranged from the start, children at the top. */
    public static final RowMeasurePolicy DEFAULT_POLICY = new RowMeasurePolicy(Arrangement.START, VerticalAlignment.TOP);

    private RowLayout() {
    }

    /** The measure policy for this arrangement and alignment, remembered while they stay the same. */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement arrangement, VerticalAlignment alignment, Composer composer,
            int changed) {
        // Each branch has its own group key, so a switch between the shared default and a
        // remembered policy replaces the group rather than reading a slot the other branch wrote.
        if (Arrangement.START.equals(arrangement) && VerticalAlignment.TOP.equals(alignment)) {
            composer.startReplaceGroup(-1481470246);
            composer.endGroup();
            return DEFAULT_POLICY;
        }
        composer.startReplaceGroup(-1481403807);
        // A plain | rather than || makes both changed calls run every time, so the alignment is
        // checked even when the arrangement already changed.
        boolean invalid = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        // A new policy is built on first composition (EMPTY) or when either argument changed;
        // otherwise the remembered instance is returned, so equal inputs keep giving the same
        // object.
        if (invalid || remembered == ComposerSentinels.EMPTY) {
            remembered = new RowMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup();
        return (RowMeasurePolicy) remembered;
    }

    /** Same as rowMeasurePolicy, under the names other callers use. */
    public static RowMeasurePolicy forRow(Arrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static RowMeasurePolicy measurePolicy(Arrangement arrangement, VerticalAlignment alignment, Composer composer,
            int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** Emits a row holding content (a composable taking composer and changed). */
    public static void row(Modifier modifier, Arrangement arrangement, VerticalAlignment alignment, Function2 content,
            Composer composer) {
        // The row passes 0 as changed, so it gives no knowledge of unchanged arguments.
        BoxLayout.emit(rowMeasurePolicy(arrangement, alignment, composer, 0), modifier, content, composer);
    }
}
