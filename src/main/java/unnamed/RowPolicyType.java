package unnamed;

/** The type the shrunk files give a row's measure policy (RowMeasurePolicy is one). */
public interface RowPolicyType extends LayoutPolicy {
}
