/*
 * Layout node for a lazy list that answers whether items exist beyond the visible bounds in a
 * given direction, and measures its single child unchanged. hasItemsBeyondBounds filters
 * directions by orientation, then uses isForwardDirection to compare the item interval against the
 * item count; measure passes constraints straight through and reports the child's size.
 */
package unnamed;

public final class LazyListLayoutNode extends ElementState implements MeasuringNode {
    public static final BeyondBoundsKey DEFAULT = new BeyondBoundsKey();
    public ScrollPosition state;
    public LazyListBuilder itemProvider;
    public ScrollAxis orientation;

    public final boolean hasItemsBeyondBounds(BoundsInterval itemInfo, int direction) {
        // Directions 5 and 6 give false on a horizontal list, and 3 and 4 give false on a vertical
        // one; 1 and 2 apply to both, and any other value is reported as unsupported and gives
        // false.
        if (direction == 5 || direction == 6) {
            if (this.orientation == ScrollAxis.Horizontal) {
                return false;
            }
        } else if (direction == 3 || direction == 4) {
            if (this.orientation == ScrollAxis.Vertical) {
                return false;
            }
        } else if (direction != 1 && direction != 2) {
            ErrorReporter.reportError("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // Forward needs an item after the interval's end, backward one before its start: with 10
        // items and an end of 9, 9 < 9 fails, so forward gives false.
        if (isForwardDirection(direction) ? itemInfo.end < this.itemProvider.getItemCount() - 1 : itemInfo.start > 0) {
            return true;
        }
        return false;
    }

    public final boolean isForwardDirection(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        if (direction == 3) {
            // Directions 3 and 4 depend on the node's layout direction: ordinal 0 makes 3 backward
            // and 4 forward, ordinal 1 the reverse, and any other ordinal goes to unreachable.
            int i = requireLayoutNode().layoutDirection.ordinal();
            if (i == 0) {
                return false;
            }
            if (i == 1) {
                return true;
            }
            ErrorReporter.unreachable();
            return false;
        }
        if (direction == 4) {
            int i2 = requireLayoutNode().layoutDirection.ordinal();
            if (i2 == 0) {
                return true;
            }
            if (i2 == 1) {
                return false;
            }
            ErrorReporter.unreachable();
            return false;
        }
        ErrorReporter.reportError("Lazy list does not support beyond bounds layout for the specified direction");
        return false;
    }

    @Override
    public final LayoutResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);

        int width = placeable.width;
        int height = placeable.height;

        PlaceAction layout = new PlaceAction(placeable, 6);

        return measure.layout(width, height, ErrorResources.EMPTY_MAP, layout);
    }
}
