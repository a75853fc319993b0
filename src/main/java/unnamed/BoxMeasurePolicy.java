/*
 * Measures all children of a box under one shared set of child constraints, sizes the box from the
 * largest child, and hands placement to a DrawFunction that receives the placeables, the box size
 * and this policy. The only state is the two final fields, which also define equality, so two
 * policies with the same alignment and flag compare equal.
 */
package unnamed;

import java.util.List;

/**
 * The measure policy of a box: every child is measured with the box's constraints (their minima
 * kept only when propagateMinConstraints), the box takes the largest child size, and each child is
 * placed inside it by the alignment.
 */
public final class BoxMeasurePolicy implements LayoutPolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        int count = measurables.size();
        // With no children, the box takes the minimum size of its constraints and places nothing.
        if (count == 0) {
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                    java.util.Collections.emptyMap(), receiver -> kotlin.Unit.INSTANCE);
        }
        long childConstraints = propagateMinConstraints ? constraints : Constraints.loosen(constraints);
        Placeable[] placeables = new Placeable[count];
        // Starting from the minima keeps the box at least as large as its constraints require,
        // even when every child is smaller.
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (int i = 0; i < count; i++) {
            Placeable placeable = ((Measurable) measurables.get(i)).measure(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        IntRef boxWidthRef = new IntRef();
        // Clamped to the maxima: with a max width of 100 and children 40 and 120 wide, the width
        // becomes 120 and then 100.
        boxWidthRef.element = Math.min(width, Constraints.maxWidth(constraints));
        IntRef boxHeightRef = new IntRef();
        boxHeightRef.element = Math.min(height, Constraints.maxHeight(constraints));
        return scope.layout(boxWidthRef.element, boxHeightRef.element, java.util.Collections.emptyMap(),
                new DrawFunction(placeables, measurables, scope, boxWidthRef, boxHeightRef, this, 1));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy that = (BoxMeasurePolicy) other;
        return that.alignment.equals(alignment) && that.propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }
}
