package unnamed;

/** The column measure policy under the shrunk files' name (a). */
public final class oo {
    private oo() {
    }

    public static ColumnMeasurePolicy a(Arrangement arrangement, jh alignment, Composer composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, (HorizontalAlignment) alignment, composer, changed);
    }
}
