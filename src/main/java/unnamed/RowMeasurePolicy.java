package unnamed;

import java.util.List;

/**
 * The measure policy of a row: children laid start to end by a horizontal arrangement (mirrored
 * right to left), each placed across the height by a vertical alignment; weighted children share
 * the width left.
 */
public final class RowMeasurePolicy implements LayoutPolicy, RowPolicyType {
    public final Arrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(Arrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        // true selects the row direction; the null stands where a column's vertical arrangement
        // would go.
        return LinearMeasure.measure(true, horizontalArrangement, null, verticalAlignment, scope, measurables, constraints);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy that = (RowMeasurePolicy) other;
        // Equality by value means a policy rebuilt from equal arrangement and alignment matches
        // the remembered one, and hashCode reads the same two fields.
        return java.util.Objects.equals(that.horizontalArrangement, horizontalArrangement)
                && java.util.Objects.equals(that.verticalAlignment, verticalAlignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(horizontalArrangement, verticalAlignment);
    }
}
