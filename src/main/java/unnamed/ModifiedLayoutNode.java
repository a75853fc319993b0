/*
 * Runs a coordinator's measurement, intrinsic queries and placement through its MeasuringNode,
 * which receives the wrapped coordinator as the content to measure. A lookahead delegate exists
 * from construction when the wrapped layout has a lookahead root, or is created later by
 * ensureDelegate, and alignment lines are read from it when present. Drawing always draws the
 * wrapped coordinator first. When the owner shows layout bounds, a red outline marks this
 * coordinator's size if it differs from the wrapped one in size or offset.
 */
package unnamed;

/**
 * Layout coordinator that measures, places and draws through a MeasuringNode wrapped around
 * another coordinator.
 */
public final class ModifiedLayoutNode extends LayoutCoordinator {
    /**
     * Red 1-pixel stroke paint, shared by all instances, which draw uses for the layout-bounds
     * outline.
     */
    public static final Paint2 debugBoundsPaint;
    public NodeLookaheadDelegate measureDelegate;
    public MeasuringNode modifierNode;

    static {
        Paint2 paint = new Paint2();
        int flags = android.graphics.Paint.ANTI_ALIAS_FLAG;
        paint.setColor(ColorValue.RED);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        debugBoundsPaint = paint;
    }

    public ModifiedLayoutNode(LayoutNode wrapped, MeasuringNode modifierNode) {
        super(wrapped);
        this.modifierNode = modifierNode;

        // Without a lookahead root there is no delegate until ensureDelegate is called.
        this.measureDelegate = wrapped.lookaheadRoot != null ? new NodeLookaheadDelegate(this) : null;
        // A node carrying the 0x200 kind bit is passed to ErrorReporter.unsupported and
        // construction does not complete.
        if ((((ElementState) modifierNode).node.kindSet & '\u0200') != 0) {
            ErrorReporter.unsupported();
            throw null;
        }
    }

    @Override
    public final ElementState getWrappedNode() {
        return ((ElementState) this.modifierNode).node;
    }

    @Override
    public final void ensureDelegate() {
        if (this.measureDelegate == null) {
            this.measureDelegate = new NodeLookaheadDelegate(this);
        }
    }

    public final void setModifierNode(MeasuringNode newNode) {
        // Swapping in a different node with that kind bit goes to ErrorReporter.unsupported and
        // the old node is kept; an equal node is stored even if it has the bit.
        if (!newNode.equals(this.modifierNode) && (((ElementState) newNode).node.kindSet & '\u0200') != 0) {
            ErrorReporter.unsupported();
        } else {
            this.modifierNode = newNode;
        }
    }

    @Override
    public final LookaheadDelegate getDelegate() {
        return this.measureDelegate;
    }

    @Override
    public final int getAlignmentLineOffset(AlignmentLine alignmentLine) {
        LookaheadDelegate delegate = this.measureDelegate;
        if (delegate != null) {
            AlignmentLineMap lines = delegate.alignmentLines;
            int positionIn = lines.indexOf(alignmentLine);
            // With a delegate, the offset comes from its cached map, and a line it does not hold
            // yields Integer.MIN_VALUE instead of being calculated.
            return positionIn >= 0 ? lines.values[positionIn] : Integer.MIN_VALUE;
        } else {
            return AlignmentLines.calculate(this, alignmentLine);
        }
    }

    @Override
    public final Placeable layoutAt(long constraints) {
        // Constraints are stored before measure runs; the result is then stored, onMeasured runs,
        // and this coordinator is returned as the Placeable.
        setConstraints(constraints);
        MeasuringNode node = this.modifierNode;
        LayoutCoordinator wrappedLookahead = this.wrapped;
        wrappedLookahead.getClass();
        setMeasureResult(node.measure(this, wrappedLookahead, constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void placeWithLayer(long position, float zIndex, LambdaFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        if (!skipPlacement) {
            onPlaced();
            AlignmentParticipant wrappedNode = this.wrapped;
            wrappedNode.getClass();
            // The wrapped coordinator takes this coordinator's alignment-placement flag only while
            // children are placed, then gets its own value back.
            boolean lookaheadOrigin = wrappedNode.isPlacingForAlignment;
            wrappedNode.isPlacingForAlignment = this.isPlacingForAlignment;
            getMeasureResult().placeChildren();
            wrappedNode.isPlacingForAlignment = lookaheadOrigin;
        }

    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // Like the other three intrinsic queries, defers to the modifier node, which is handed the
        // wrapped coordinator to query.
        MeasuringNode node = this.modifierNode;
        LayoutCoordinator wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return node.minIntrinsicWidth(this, wrappedNode, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasuringNode node = this.modifierNode;
        LayoutCoordinator wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return node.maxIntrinsicWidth(this, wrappedNode, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        MeasuringNode node = this.modifierNode;
        LayoutCoordinator wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return node.minIntrinsicHeight(this, wrappedNode, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        MeasuringNode node = this.modifierNode;
        LayoutCoordinator wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return node.maxIntrinsicHeight(this, wrappedNode, width);
    }

    @Override
    public final void draw(DrawTarget canvas, GraphicsLayer graphicsLayer) {
        LayoutCoordinator wrappedNode = this.wrapped;
        wrappedNode.getClass();
        wrappedNode.performDraw(canvas, graphicsLayer);
        if (((AndroidOwner) OwnerLookup.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            LayoutCoordinator wrappedLookahead = this.wrapped;
            // The outline is drawn only when the sizes differ or the wrapped coordinator sits away
            // from the origin, so a modifier that changes neither adds no extra box.
            if (wrappedLookahead != null && (!IntSizes.sizeEquals(this.measuredSize, wrappedLookahead.measuredSize) || !IntOffsets.offsetEquals(wrappedLookahead.position, 0L))) {
                long size = this.measuredSize;
                // measuredSize packs width in the high 32 bits and height in the low 32, and the
                // rectangle is inset half a pixel. Example: 100 by 40 gives a rectangle from
                // 0.5,0.5 to 99.5,39.5.
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 0xffffffffL) - 0.5F, debugBoundsPaint);
            }
        }

    }
}
