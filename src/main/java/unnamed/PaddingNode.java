/*
 * Lays out one child inside padding given in dp. Each measure and each intrinsic query rounds the
 * sides to px through the scope. PaddingElement.update writes the fields on a live node, so they
 * are read fresh every time and never cached.
 */
package unnamed;

/**
 * The node of a padding modifier: measures the content with the padding taken off the
 * constraints, reports the content size plus the padding, and places the content inset.
 */
public final class PaddingNode extends ElementState implements MeasuringNode {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtlAware;

    public PaddingNode(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Start and top are kept on their own because they are the placement offset. End and
        // bottom only add to the totals.
        int startPx = scope.roundToPx(start);
        int topPx = scope.roundToPx(top);
        int horizontal = startPx + scope.roundToPx(end);
        int vertical = topPx + scope.roundToPx(bottom);
        // The child gets the constraints shrunk by both totals. For example, at 2 px per dp, start
        // and end of 8 dp round to 16 px each, so horizontal is 32 and a maximum width of 300
        // leaves 268 for the child.
        Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        // The reported size is the child plus the padding, clamped to the incoming constraints. A
        // 100 px wide child in the example above gives 132.
        int width = Constraints.constrainWidth(placeable.width + horizontal, constraints);
        int height = Constraints.constrainHeight(placeable.height + vertical, constraints);
        return scope.layout(width, height, java.util.Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object receiver) {
                PlacementScope placement = (PlacementScope) receiver;
                // With rtlAware, placeRelative mirrors the x offset in right-to-left layouts, so
                // the start padding lands on the right.
                if (rtlAware) {
                    placement.placeRelative(placeable, startPx, topPx);
                } else {
                    placement.place(placeable, startPx, topPx);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return withPadding(measurable.minIntrinsicWidth(shrink(height, scope.roundToPx(top) + scope.roundToPx(bottom))),
                scope.roundToPx(start) + scope.roundToPx(end));
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return withPadding(measurable.maxIntrinsicWidth(shrink(height, scope.roundToPx(top) + scope.roundToPx(bottom))),
                scope.roundToPx(start) + scope.roundToPx(end));
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return withPadding(measurable.minIntrinsicHeight(shrink(width, scope.roundToPx(start) + scope.roundToPx(end))),
                scope.roundToPx(top) + scope.roundToPx(bottom));
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return withPadding(measurable.maxIntrinsicHeight(shrink(width, scope.roundToPx(start) + scope.roundToPx(end))),
                scope.roundToPx(top) + scope.roundToPx(bottom));
    }

    /**
     * An unbounded size stays unbounded. A bounded size loses the padding but never drops below
     * zero, so shrink(10, 24) gives 0.
     */
    private static int shrink(int size, int padding) {
        return size == Constraints.INFINITY ? size : Math.max(0, size - padding);
    }

    private static int withPadding(int size, int padding) {
        return size == Constraints.INFINITY ? size : size + padding;
    }
}
