package unnamed;

/** The row measure policy under the shrunk files' name (a). */
public final class RowShortcuts {
    private RowShortcuts() {
    }

    public static RowMeasurePolicy a(Arrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // Delegates, so results are remembered exactly as in RowLayout.
        return RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
