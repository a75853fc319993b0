/*
 * Ends a layout node's coordinator chain. layoutAt runs the measure policy over the child
 * measurables and stores its result. placeWithLayer places this coordinator and then runs that
 * stored result's placement, so a measure must come before the place. Intrinsic sizes go straight
 * to the policy, and drawing goes to the placed children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The innermost coordinator of a layout node: measures the node's children with its measure
 * policy, lets the policy's placement block place them, and draws them in z order.
 */
public final class InnerCoordinator extends LayoutCoordinator {
    public InnerCoordinator(LayoutNode layoutNode) {
        super(layoutNode);
    }

    @Override
    public ElementState getWrappedNode() {
        // The tail of the node's element chain.
        return layoutNode.nodes.tail;
    }

    @Override
    public Placeable layoutAt(long constraints) {
        setConstraints(constraints);
        LayoutPolicy policy = layoutNode.measurePolicy;
        setMeasureResult(policy.measure(this, layoutNode.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public void placeWithLayer(long position, float zIndex, LambdaFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // When skipPlacement is set, only this coordinator is placed, and neither its children nor
        // the node's placed hooks run.
        if (!skipPlacement) {
            onPlaced();
            layoutNode.beforePlacingChildren();
            // The placement block of the stored measure result puts the children in place between
            // the node's before and after hooks.
            getMeasureResult().placeChildren();
            layoutNode.onPlaced();
        }
    }

    @Override
    public int getAlignmentLineOffset(AlignmentLine alignmentLine) {
        // The node's lines: its policy's own and those its placed children report.
        Object value = layoutNode.getAlignmentLines().get(alignmentLine);
        // Integer.MIN_VALUE stands for a line the node does not report.
        return value instanceof Integer ? (Integer) value : Integer.MIN_VALUE;
    }

    @Override
    public void draw(DrawTarget canvas, GraphicsLayer graphicsLayer) {
        // Sorted on a copy, so the node's child order is left alone. List.sort is stable, so
        // children with equal z keep their order.
        List<LayoutNode> ordered = new ArrayList<>(layoutNode.children);
        ordered.sort((a, b) -> Float.compare(a.nodes.outerCoordinator.zIndex, b.nodes.outerCoordinator.zIndex));
        for (LayoutNode child : ordered) {
            // Children that are not placed are skipped.
            if (child.isPlaced()) {
                child.draw(canvas);
            }
        }
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return layoutNode.measurePolicy.minIntrinsicWidth(this, layoutNode.getChildMeasurables(), height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return layoutNode.measurePolicy.maxIntrinsicWidth(this, layoutNode.getChildMeasurables(), height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return layoutNode.measurePolicy.minIntrinsicHeight(this, layoutNode.getChildMeasurables(), width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return layoutNode.measurePolicy.maxIntrinsicHeight(this, layoutNode.getChildMeasurables(), width);
    }
}
