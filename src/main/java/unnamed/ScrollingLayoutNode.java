/*
 * Measures the content with no limit along the scroll axis and takes the smaller of its size and
 * the incoming maximum. It reports that viewport size to the ScrollPosition, along with the
 * overflow as the maximum offset. Placement shifts the content back by the offset, and draw clips
 * to the measured box. The layout node is registered with the state while attached, so a changed
 * offset makes the state ask it to lay out and draw again.
 */
package unnamed;

/**
 * The node of a scrolling layout: measures the content with no limit along the scroll axis,
 * takes at most the incoming size, tells the state how far the content can scroll, places the
 * content shifted back by the offset and clips drawing to its bounds.
 */
public final class ScrollingLayoutNode extends ElementState implements MeasuringNode, DrawingNode {
    public ScrollPosition state;
    public boolean isVertical;
    private int width;
    private int height;

    public ScrollingLayoutNode(ScrollPosition state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
    }

    /**
     * Moves the registration to the new state when attached; before attach only the field changes,
     * and onAttach registers later.
     */
    void setState(ScrollPosition next) {
        if (layoutNode != null) {
            state.removePlacedBy(layoutNode);
            next.addPlacedBy(layoutNode);
        }
        state = next;
    }

    @Override
    public void onAttach() {
        state.addPlacedBy(requireLayoutNode());
    }

    @Override
    public void onDetach() {
        if (layoutNode != null) {
            state.removePlacedBy(layoutNode);
        }
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The viewport is the incoming maximum along the axis, so an infinite one leaves nothing
        // to scroll within.
        if (isVertical ? Constraints.maxHeight(constraints) == Constraints.INFINITY
                : Constraints.maxWidth(constraints) == Constraints.INFINITY) {
            throw new IllegalStateException((isVertical ? "Vertically" : "Horizontally")
                    + " scrollable component was measured with an infinity maximum "
                    + (isVertical ? "height" : "width") + " constraints, which is disallowed.");
        }
        long childConstraints = isVertical
                ? Constraints.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), 0, Constraints.INFINITY)
                : Constraints.create(0, Constraints.INFINITY, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        Placeable placeable = measurable.measure(childConstraints);
        // With a maximum height of 800 and content 2000 tall, the box is 800 and the state may
        // scroll 1200; content 500 tall gives 500 and 0.
        int w = Math.min(placeable.width, Constraints.maxWidth(constraints));
        int h = Math.min(placeable.height, Constraints.maxHeight(constraints));
        int side = isVertical ? placeable.height - h : placeable.width - w;
        this.width = w;
        this.height = h;
        state.viewportSize = isVertical ? h : w;
        state.setMaxValue(Math.max(0, side));
        return scope.layout(w, h, java.util.Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object receiver) {
                // The offset is read when placing and clamped again to 0..overflow, so the content
                // is never shifted past its end.
                int scroll = Math.max(0, Math.min(state.getValue(), Math.max(0, side)));
                PlacementScope placement = (PlacementScope) receiver;
                if (isVertical) {
                    placement.placeRelative(placeable, 0, -scroll);
                } else {
                    placement.placeRelative(placeable, -scroll, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public void draw(DrawContext drawContext) {
        drawContext.clipRect(0.0f, 0.0f, width, height, 1, drawContext::drawContent);
    }
}
