/*
 * Measures the content with the incoming constraints narrowed to one exact size on each filled
 * axis whose maximum is bounded, then places it at the origin with its measured size.
 */
package unnamed;

/**
 * The node of a fill modifier: where the parent's maximum is bounded on a filled axis, the
 * content is measured at exactly that fraction of it.
 */
public final class FillNode extends ElementState implements MeasuringNode {
    public int direction;
    public float fraction;

    public FillNode(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // An unbounded maximum has no fraction to take, so that axis keeps the incoming
        // constraints.
        if (direction != FillModifier.VERTICAL && Constraints.hasBoundedWidth(constraints)) {
            // The size is rounded and then clamped between the minimum and maximum. For example,
            // maxWidth 400 at fraction 0.5 gives 200, but with minWidth 250 it gives 250. A
            // fraction above 1 is capped at maxWidth.
            int width = Math.max(minWidth, Math.min(Math.round(maxWidth * fraction), maxWidth));
            minWidth = width;
            maxWidth = width;
        }
        if (direction != FillModifier.HORIZONTAL && Constraints.hasBoundedHeight(constraints)) {
            int height = Math.max(minHeight, Math.min(Math.round(maxHeight * fraction), maxHeight));
            minHeight = height;
            maxHeight = height;
        }
        Placeable placeable = measurable.measure(Constraints.create(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placeable.width, placeable.height, java.util.Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object receiver) {
                ((PlacementScope) receiver).placeRelative(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
