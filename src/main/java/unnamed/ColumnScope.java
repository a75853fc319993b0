package unnamed;

/**
 * The receiver of a column's content: the modifiers that only mean something for a column child
 * (a weight, a horizontal alignment of its own).
 */
public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }

    /** The child takes this share of the height left after its unweighted siblings. */
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        // The weight is appended after modifier's own elements. fill is passed on unchanged.
        return modifier.then(new WeightModifier(weight, fill));
    }
}
