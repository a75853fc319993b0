package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One measuring step of a layout node: the inner coordinator runs the node's measure policy, and
 * each layout modifier node adds a coordinator around it (outermost first). A coordinator measures
 * the one it wraps, is placed by the one wrapping it (or the parent's policy when outermost), and
 * draws and hit-tests the draw and pointer nodes that lie between it and the next coordinator
 * inwards.
 */
public abstract class LayoutCoordinator extends AlignmentParticipant implements Measurable, Coordinates {
    public final LayoutNode layoutNode;
    /** The coordinator inside this one (null for the inner coordinator). */
    public LayoutCoordinator wrapped;
    /** The coordinator outside this one (null for the outermost). */
    public LayoutCoordinator wrappedBy;
    /** Position in the parent coordinator, packed int offset (x high 32 bits). */
    public long position;
    public float zIndex;
    public boolean skipPlacement;
    public boolean isPlaced;
    public LambdaFunction layerBlock;
    /** The transform the layer block last gave (null without a block): maps points to the parent. */
    public GraphicsLayer layer;
    public LookaheadDelegate lookaheadDelegate;
    /** Draw nodes of this coordinator's segment, outermost first. */
    public final List<DrawingNode> drawNodes = new ArrayList<>();
    /** Pointer input nodes of this coordinator's segment, outermost first. */
    public final List<PointerInputNode> pointerNodes = new ArrayList<>();
    private LayoutResult measureResult;

    protected LayoutCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** The innermost modifier node belonging to this coordinator. */
    public abstract ElementState getWrappedNode();

    /** Measures under constraints and returns this as the placeable. */
    public abstract Placeable layoutAt(long constraints);

    /** Draws this coordinator's own content (the wrapped coordinator, or the children). */
    public abstract void draw(DrawTarget canvas, GraphicsLayer graphicsLayer);

    public abstract int getAlignmentLineOffset(AlignmentLine alignmentLine);

    public LookaheadDelegate getDelegate() {
        return lookaheadDelegate;
    }

    public LookaheadDelegate getLookahead() {
        return getDelegate();
    }

    /** The position of the line in this coordinator's own space (Integer.MIN_VALUE when it has none). */
    public final int alignmentPosition(AlignmentLine line) {
        return getAlignmentLineOffset(line);
    }

    /** The coordinator this one is placed in: the wrapping one, or the parent node's inner one when outermost. */
    public final LayoutCoordinator getParentWrapper() {
        if (wrappedBy != null) {
            return wrappedBy;
        }
        LayoutNode parent = layoutNode.parent;
        // The outermost coordinator is placed in the parent node's inner coordinator; the root's
        // gives null.
        return parent == null ? null : parent.nodes.innerCoordinator;
    }

    public void ensureDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new LookaheadDelegate(this);
        }
    }

    @Override
    public final Placeable measure(long constraints) {
        return layoutAt(constraints);
    }

    public final void setConstraints(long constraints) {
        setMeasurementConstraints(constraints);
    }

    public final LayoutResult getMeasureResult() {
        LayoutResult result = measureResult;
        // Throws instead of returning null, so asking for the result before the first measure
        // fails at once.
        if (result == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return result;
    }

    public final void setMeasureResult(LayoutResult result) {
        this.measureResult = result;
        // The measured size always follows the latest result.
        setMeasuredSize(Placeable.pack(result.getWidth(), result.getHeight()));
    }

    /** Called after a measure: the modifier nodes of this segment that follow size changes hear of it. */
    public void onMeasured() {
        layoutNode.onCoordinatorMeasured(this);
    }

    /** Called after a placement of this coordinator. */
    public void onPlaced() {
        isPlaced = true;
    }

    /** Records the position, z-index and layer block given by the placing parent. */
    public final void placeSelf(long position, float zIndex, LambdaFunction layerBlock) {
        // Only a moved position asks for a redraw; a new z-index or layer block alone does not
        // here.
        if (this.position != position) {
            this.position = position;
            layoutNode.invalidateDraw();
        }
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        if (layerBlock == null) {
            // Without a block the layer is dropped, and positionInRoot and drawing use the plain
            // offset.
            this.layer = null;
        } else {
            keepLayer(runLayerBlock(layerBlock));
        }
        // Every coordinator of the node writes into the outer coordinator's one placement scope,
        // so the last one placed sets its width and direction.
        PlacementScope scope = layoutNode.nodes.outerCoordinator.placementScope;
        scope.parentWidth = this.width;
        scope.parentLayoutDirection = layoutNode.layoutDirection;
    }

    @Override
    public void placeWithLayer(long position, float zIndex, LambdaFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // When skipped, the position is recorded but the coordinator is not marked placed and its
        // children are not placed.
        if (!skipPlacement) {
            onPlaced();
            getMeasureResult().placeChildren();
        }
    }

    @Override
    public int get(AlignmentLine line) {
        int offset = getAlignmentLineOffset(line);
        // Horizontal lines shift by y (low 32 bits), vertical ones by x (high). A line at 20 with
        // y 5 gives 25. Integer.MIN_VALUE, meaning no line, is passed through unshifted.
        return offset == Integer.MIN_VALUE ? offset : offset + (line instanceof HorizontalAlignmentLine ? (int) position : (int) (position >> 32));
    }

    // MeasureScope: density and direction come from the layout node.

    @Override
    public float getScaleFactor() {
        return layoutNode.density.getScaleFactor();
    }

    @Override
    public float getDensityScale() {
        return layoutNode.density.getDensityScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutNode.layoutDirection;
    }

    @Override
    public LayoutResult layout(int width, int height, Map alignmentLines, LambdaFunction rulers, LambdaFunction placeAction) {
        // Each side must fit in 24 bits, below 16,777,216. Negative sizes fail too, since their
        // top bits are set.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range");
        }
        return new MeasureResult(width, height, alignmentLines, rulers, this, this, placeAction);
    }

    @Override
    public Object getParentData() {
        return layoutNode.getParentData();
    }

    /**
     * Draws at this coordinator's position: the segment's draw nodes in order, each one's
     * drawContent() running the next, the last one running draw(canvas, layer).
     */
    public final void performDraw(DrawTarget canvas, GraphicsLayer graphicsLayer) {
        // Paired with the reverse translate at the end, so the caller's canvas is left where it
        // was.
        float x = (int) (position >> 32);
        float y = (int) position;
        canvas.translate(x, y);
        LambdaFunction block = layerBlock;
        if (block == null) {
            drawNodesFrom(0, canvas, graphicsLayer);
        } else {
            // The block runs again on every draw, so the values it reads are current at draw time,
            // and the kept layer follows them.
            LayerScope layer = runLayerBlock(block);
            keepLayer(layer);
            // An identity layer skips the save, the matrix and any offscreen pass.
            if (layer.isIdentity()) {
                drawNodesFrom(0, canvas, graphicsLayer);
            } else {
                layer.draw(canvas, () -> drawNodesFrom(0, canvas, graphicsLayer));
            }
        }
        canvas.translate(-x, -y);
    }

    /** The scope this coordinator's layer block runs on, made on first use. */
    private LayerScope layerScope;

    /** Resets the layer scope to this coordinator's size and density and runs the block on it. */
    public final LayerScope runLayerBlock(LambdaFunction block) {
        // One scope per coordinator, reused for every run: the object returned is reset and
        // overwritten by the next run.
        LayerScope scope = layerScope;
        if (scope == null) {
            scope = new LayerScope();
            layerScope = scope;
        }
        // Reset first, so values the block does not set return to the defaults instead of keeping
        // the last run's.
        scope.reset();
        scope.density = layoutNode.density;
        scope.layoutDirection = layoutNode.layoutDirection;
        // Float bits, width high and height low, as LayerScope.draw unpacks them.
        scope.size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        block.invoke(scope);
        return scope;
    }

    private void keepLayer(LayerScope scope) {
        // Made on first use, then updated in place on later runs.
        if (layer == null) {
            layer = new GraphicsLayer();
        }
        layer.update(scope);
    }

    private void drawNodesFrom(int index, DrawTarget canvas, GraphicsLayer graphicsLayer) {
        // Past the last draw node comes the coordinator's own draw; with no draw nodes it is drawn
        // directly.
        if (index >= drawNodes.size()) {
            draw(canvas, graphicsLayer);
            return;
        }
        DrawContext context = new DrawContext();
        long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        // Each node's drawContent() runs the next index, so a node that never calls it hides
        // everything inside it.
        context.begin(canvas, size, layoutNode.layoutDirection, getScaleFactor(), getDensityScale(),
                () -> drawNodesFrom(index + 1, canvas, graphicsLayer));
        drawNodes.get(index).draw(context);
    }

    @Override
    public long getSize() {
        return Placeable.pack(width, height);
    }

    @Override
    public boolean isAttached() {
        return layoutNode.isAttached();
    }

    /** Whether the point (in this coordinator's own coordinates) lies inside its measured bounds. */
    public final boolean contains(float x, float y) {
        // The right and bottom edges are excluded: at width 100, x = 99.9 is inside and x = 100 is
        // not.
        return x >= 0 && y >= 0 && x < width && y < height;
    }

    /** This coordinator's offset from the root, packed float-bits offset. */
    public final long positionInRoot() {
        // Sums integer offsets up the chain, crossing into parent nodes; layer transforms such as
        // scale or rotation are not applied.
        float x = 0;
        float y = 0;
        LayoutCoordinator c = this;
        while (c != null) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
            LayoutCoordinator next = c.wrappedBy;
            if (next == null) {
                LayoutNode parent = c.layoutNode.parent;
                next = parent == null ? null : parent.nodes.innerCoordinator;
            }
            c = next;
        }
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
