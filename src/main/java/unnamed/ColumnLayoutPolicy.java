package unnamed;

/** The type the shrunk files give a column's measure policy (ColumnMeasurePolicy is one). */
public interface ColumnLayoutPolicy extends LayoutPolicy {
}
