package unnamed;

/** The column measure policy under the shrunk files' name (a). */
public final class ColumnPolicyAlias {
    private ColumnPolicyAlias() {
    }

    /**
     * The cast throws ClassCastException when alignment is not a HorizontalAlignment.
     */
    public static ColumnMeasurePolicy a(Arrangement arrangement, HorizontalAlignmentType alignment, Composer composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, (HorizontalAlignment) alignment, composer, changed);
    }
}
