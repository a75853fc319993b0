package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Column: children stacked vertically. Gives the column measure policy for an arrangement and a
 * horizontal alignment (the default top/start one is shared, others are remembered in the
 * composition) and emits columns.
 */
public final class ColumnLayout {
    /** The policy of a column arranged from the top, children at the start. */
    public static final ColumnMeasurePolicy DEFAULT_POLICY = new ColumnMeasurePolicy(Arrangement.TOP, HorizontalAlignment.START);

    private ColumnLayout() {
    }

    /** The measure policy for this arrangement and alignment, remembered while they stay the same. */
    public static ColumnMeasurePolicy measurePolicy(Arrangement arrangement, HorizontalAlignment alignment, Composer composer,
            int changed) {
        // Each branch sits in its own replace group with its own key. Switching between the
        // default pair and a custom pair therefore replaces the group instead of reusing the other
        // branch's slots.
        if (Arrangement.TOP.equals(arrangement) && HorizontalAlignment.START.equals(alignment)) {
            composer.startReplaceGroup(-837807694);
            composer.endGroup();
            // The default pair shares one policy and keeps no remembered slot.
            return DEFAULT_POLICY;
        }
        composer.startReplaceGroup(-837741255);
        // Using | instead of || makes both changed() calls run on every pass, so what each call
        // records stays in step.
        boolean invalid = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        // A policy is rebuilt when either argument changed, or when nothing was remembered yet.
        if (invalid || remembered == ComposerSentinels.EMPTY) {
            remembered = new ColumnMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup();
        return (ColumnMeasurePolicy) remembered;
    }

    /** Same as measurePolicy, under the names other callers use. */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement arrangement, HorizontalAlignment alignment,
            Composer composer, int changed) {
        // This alias only forwards, so both names give the same remembered policy.
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ColumnMeasurePolicy create(Arrangement arrangement, HorizontalAlignment alignment, Composer composer,
            int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** Emits a column holding content (a composable taking composer and changed). */
    public static void column(Modifier modifier, Arrangement arrangement, HorizontalAlignment alignment, Function2 content,
            Composer composer) {
        // Changed bits are passed as 0 here.
        BoxLayout.emit(measurePolicy(arrangement, alignment, composer, 0), modifier, content, composer);
    }
}
