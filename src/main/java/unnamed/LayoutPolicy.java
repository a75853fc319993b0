package unnamed;

import java.util.List;

/**
 * How a layout node measures its children (a list of Measurable) under its constraints and places
 * them. The intrinsic sizes default to measuring the children with the given side fixed.
 */
public interface LayoutPolicy {
    /**
     * Returns the size and the placement block. constraints is a packed value read through the
     * Constraints helpers.
     */
    LayoutResult measure(MeasureScope scope, List measurables, long constraints);

    /**
     * The boolean picks min (true) or max (false). Override these when the policy can answer
     * without measuring.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return IntrinsicMeasuring.width(this, scope, measurables, height, true);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return IntrinsicMeasuring.width(this, scope, measurables, height, false);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return IntrinsicMeasuring.height(this, scope, measurables, width, true);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return IntrinsicMeasuring.height(this, scope, measurables, width, false);
    }
}
