/*
 * Measures a row's or column's children in two passes, then places them. The names main and cross
 * map onto width or height through isRow, so one routine serves both, and childConstraints maps
 * them back. Widths, heights and spacing are summed as longs. The placement block reads the
 * placeables, the positions from the arrangement and the final cross size, all worked out during
 * measuring.
 */
package unnamed;

import java.util.List;

/**
 * The measuring shared by rows and columns: unweighted children are measured first, with the
 * main-axis space still left; weighted children then share what remains in proportion to their
 * weights; the children are laid along the main axis by the arrangement and across it by the
 * cross-axis alignment.
 */
final class LinearMeasure {
    private LinearMeasure() {
    }

    static LayoutResult measure(boolean isRow, Arrangement arrangement, HorizontalAlignment columnAlignment,
            VerticalAlignment rowAlignment, MeasureScope scope, List measurables, long constraints) {
        int mainMin = isRow ? Constraints.minWidth(constraints) : Constraints.minHeight(constraints);
        int mainMax = isRow ? Constraints.maxWidth(constraints) : Constraints.maxHeight(constraints);
        int crossMin = isRow ? Constraints.minHeight(constraints) : Constraints.minWidth(constraints);
        int crossMax = isRow ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        int count = measurables.size();
        Placeable[] placeables = new Placeable[count];
        // The gap goes between children only, so n children need n - 1 gaps; with one child or
        // none there is no spacing.
        int spacing = arrangement == null ? 0 : scope.roundToPx(arrangement.getSpacing());
        long totalSpacing = (long) spacing * Math.max(0, count - 1);
        float totalWeight = 0.0f;
        int weightedCount = 0;
        long fixedSpace = 0;
        int crossSize = 0;
        for (int i = 0; i < count; i++) {
            Measurable child = (Measurable) measurables.get(i);
            float weight = RowColumnParentData.weightOf(child);
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
                continue;
            }
            // Each unweighted child may take at most what the earlier children and all gaps have
            // not used, never below 0. An unbounded main axis stays unbounded.
            int left = mainMax == Constraints.INFINITY ? Constraints.INFINITY
                    : (int) Math.max(0L, mainMax - fixedSpace - totalSpacing);
            // Main minimum 0 lets an unweighted child be as small as it likes; across it may be 0
            // up to the parent's cross maximum.
            Placeable placeable = child.measure(childConstraints(isRow, 0, left, crossMax));
            placeables[i] = placeable;
            fixedSpace += isRow ? placeable.width : placeable.height;
            crossSize = Math.max(crossSize, isRow ? placeable.height : placeable.width);
        }
        long weightedSpace = 0;
        if (weightedCount > 0) {
            // With an unbounded main axis there is nothing to share, so every weighted share is 0.
            long remaining = mainMax == Constraints.INFINITY ? 0 : Math.max(0L, mainMax - fixedSpace - totalSpacing);
            long handedOut = 0;
            int weightedSeen = 0;
            for (int i = 0; i < count; i++) {
                Measurable child = (Measurable) measurables.get(i);
                float weight = RowColumnParentData.weightOf(child);
                if (weight <= 0.0f) {
                    continue;
                }
                weightedSeen++;
                // The last weighted child takes what rounding left over, so the shares add up.
                int share = weightedSeen == weightedCount ? (int) (remaining - handedOut)
                        : Math.round(remaining * (weight / totalWeight));
                share = Math.max(0, share);
                handedOut += share;
                boolean fill = RowColumnParentData.fillOf(child);
                // A filling child is made exactly its share; any other may be smaller.
                Placeable placeable = child.measure(childConstraints(isRow, fill && share != Constraints.INFINITY ? share : 0, share, crossMax));
                placeables[i] = placeable;
                weightedSpace += isRow ? placeable.width : placeable.height;
                crossSize = Math.max(crossSize, isRow ? placeable.height : placeable.width);
            }
        }
        long content = fixedSpace + weightedSpace + totalSpacing;
        int mainSize;
        // Weighted children make the layout fill a bounded main axis; otherwise the content size
        // is clamped to the constraints, e.g. content 120 with max 100 gives 100.
        if (weightedCount > 0 && mainMax != Constraints.INFINITY) {
            mainSize = mainMax;
        } else {
            mainSize = (int) Math.max(mainMin, Math.min(content, (long) mainMax));
        }
        // The cross size is the largest child's, clamped into the parent's cross bounds.
        int finalCross = Math.max(crossMin, Math.min(crossSize, crossMax));
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = isRow ? placeables[i].width : placeables[i].height;
        }
        int[] positions = new int[count];
        LayoutDirection direction = scope.getLayoutDirection();
        Arrangement used = arrangement == null ? Arrangement.START : arrangement;
        // The arrangement writes each child's main-axis offset into positions, using the layout
        // direction.
        used.arrange(scope, mainSize, sizes, direction, isRow, positions);
        int width = isRow ? mainSize : finalCross;
        int height = isRow ? finalCross : mainSize;
        return scope.layout(width, height, java.util.Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object receiver) {
                PlacementScope placement = (PlacementScope) receiver;
                for (int i = 0; i < count; i++) {
                    Placeable placeable = placeables[i];
                    if (isRow) {
                        // Without an alignment, children sit at the top of a row or the start of a
                        // column.
                        int y = rowAlignment == null ? 0 : rowAlignment.align(placeable.height, finalCross);
                        placement.place(placeable, positions[i], y);
                    } else {
                        int x = columnAlignment == null ? 0 : columnAlignment.align(placeable.width, finalCross, direction);
                        placement.place(placeable, x, positions[i]);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Swaps the main and cross ranges into width and height order for Constraints.create; the
     * cross minimum is always 0.
     */
    private static long childConstraints(boolean isRow, int mainMin, int mainMax, int crossMax) {
        return isRow ? Constraints.create(mainMin, mainMax, 0, crossMax) : Constraints.create(0, crossMax, mainMin, mainMax);
    }
}
