/*
 * Measures one child under size bounds given in dp, where NaN leaves a side unset. target turns
 * the bounds into pixel constraints. measure then either fits those into the incoming constraints
 * or lets unset sides follow the incoming ones. It measures the child once and takes the child's
 * size as its own.
 */
package unnamed;

/**
 * The node of a size modifier: turns its dp bounds into constraints for the content (fitted into
 * the incoming ones when enforceIncoming) and takes the content's size.
 */
public final class SizeNode extends ElementState implements MeasuringNode {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * True fits the whole target into the incoming constraints; false lets only the set sides
     * override them.
     */
    public boolean enforceIncoming;

    public SizeNode(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    /** The constraints the dp bounds stand for, before the incoming ones are considered. */
    private long target(ScopeBase density) {
        int maxW = Float.isNaN(maxWidth) ? Constraints.INFINITY : Math.max(0, density.roundToPx(maxWidth));
        int maxH = Float.isNaN(maxHeight) ? Constraints.INFINITY : Math.max(0, density.roundToPx(maxHeight));
        int minW = 0;
        if (!Float.isNaN(minWidth)) {
            // The minimum is capped by the maximum, so the pair stays valid: minWidth 100 dp and
            // maxWidth 50 dp at 2 px per dp give 200 and 100, so minW is 100.
            minW = Math.max(0, Math.min(density.roundToPx(minWidth), maxW));
            // A minimum reaches INFINITY only when the maximum is unbounded; an infinite minimum
            // falls back to 0.
            if (minW == Constraints.INFINITY) {
                minW = 0;
            }
        }
        int minH = 0;
        if (!Float.isNaN(minHeight)) {
            minH = Math.max(0, Math.min(density.roundToPx(minHeight), maxH));
            if (minH == Constraints.INFINITY) {
                minH = 0;
            }
        }
        return Constraints.create(minW, maxW, minH, maxH);
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        long target = target(scope);
        long wrapped;
        if (enforceIncoming) {
            wrapped = Constraints.constrain(target, constraints);
        } else {
            // Sides left free keep the incoming bounds, limited by the other given bound.
            int minW = !Float.isNaN(minWidth) ? Constraints.minWidth(target)
                    : Math.min(Constraints.minWidth(constraints), Constraints.maxWidth(target));
            // A free side borrows the incoming bound but is pushed past the other set bound, so
            // min never exceeds max: incoming max 100 with a set min of 200 gives maxW 200.
            int maxW = !Float.isNaN(maxWidth) ? Constraints.maxWidth(target)
                    : Math.max(Constraints.maxWidth(constraints), Constraints.minWidth(target));
            int minH = !Float.isNaN(minHeight) ? Constraints.minHeight(target)
                    : Math.min(Constraints.minHeight(constraints), Constraints.maxHeight(target));
            int maxH = !Float.isNaN(maxHeight) ? Constraints.maxHeight(target)
                    : Math.max(Constraints.maxHeight(constraints), Constraints.minHeight(target));
            wrapped = Constraints.create(minW, maxW, minH, maxH);
        }
        // The content is placed at 0,0 relative to layout direction, with no alignment lines.
        Placeable placeable = measurable.measure(wrapped);
        return scope.layout(placeable.width, placeable.height, java.util.Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object receiver) {
                ((PlacementScope) receiver).placeRelative(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
