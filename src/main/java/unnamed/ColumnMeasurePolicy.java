package unnamed;

import java.util.List;

/**
 * The measure policy of a column: children stacked top to bottom by a vertical arrangement, each
 * placed across the width by a horizontal alignment; weighted children share the height left.
 */
public final class ColumnMeasurePolicy implements LayoutPolicy, ColumnLayoutPolicy {
    public final Arrangement verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(Arrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        return LinearMeasure.measure(false, verticalArrangement, horizontalAlignment, null, scope, measurables, constraints);
    }

    /**
     * Policies are equal by value, so a rebuilt policy with the same arrangement and alignment
     * equals the remembered one. Objects.equals accepts null fields.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy that = (ColumnMeasurePolicy) other;
        return java.util.Objects.equals(that.verticalArrangement, verticalArrangement)
                && java.util.Objects.equals(that.horizontalAlignment, horizontalAlignment);
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals, which keeps the two consistent.
        return java.util.Objects.hash(verticalArrangement, horizontalAlignment);
    }
}
