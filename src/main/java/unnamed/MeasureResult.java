/*
 * Immutable layout result that carries a size, alignment lines and a placement block. It also
 * holds a place action, which placeChildren runs against the matching placement scope of the
 * measured layout node.
 */
package unnamed;

import java.util.Map;

public final class MeasureResult implements LayoutResult {
    public final Map alignmentLines;
    public final int height;
    public final IntrinsicScope layoutNode;
    public final LayoutCoordinator measureNode;
    public final LambdaFunction placeAction;
    /**
     * Only getPlacementBlock returns this; placeChildren runs placeAction instead.
     */
    public final LambdaFunction placementBlock;
    public final int width;

    public MeasureResult(int width, int height, Map alignmentLines, LambdaFunction placementBlock, IntrinsicScope layoutNode, LayoutCoordinator measureNode, LambdaFunction placeAction) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
        this.layoutNode = layoutNode;
        this.measureNode = measureNode;
        this.placeAction = placeAction;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final LambdaFunction getPlacementBlock() {
        return this.placementBlock;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void placeChildren() {
        LookaheadDelegate lookahead;
        LayoutNode node = this.measureNode.layoutNode;
        // In a look-ahead pass where the outer coordinator has a lookahead delegate, placement
        // uses that delegate's scope; otherwise, including look-ahead with no delegate, it uses
        // the outer coordinator's own scope.
        if (this.layoutNode.isLookingAhead() && (lookahead = node.nodes.outerCoordinator.lookaheadDelegate) != null) {
            this.placeAction.invoke(lookahead.placementScope);
        } else {
            this.placeAction.invoke(node.nodes.outerCoordinator.placementScope);
        }
    }
}
