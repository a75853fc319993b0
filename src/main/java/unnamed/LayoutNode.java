package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A node of the UI tree that composition emits: it has children, a measure policy that sizes and
 * places them, a modifier whose nodes wrap its measuring, drawing and input, the composition
 * locals it was emitted under and its composite key. It is measured as a Measurable by its
 * parent's policy, and attached to an AndroidOwner while it is in a shown tree.
 */
public final class LayoutNode implements Measurable {
    /** Makes an empty layout node: the factory that composition's createNode calls. */
    public static final ActionFunction CONSTRUCTOR = new ActionFunction() {
        @Override
        public Object invoke() {
            return new LayoutNode();
        }
    };

    /** Policy of a node that has none yet: it may not be measured. */
    public static final LayoutPolicy ERROR_POLICY = (scope, measurables, constraints) -> {
        // Every new node starts with this policy, so measuring it before setMeasurePolicy throws.
        throw new IllegalStateException("Undefined measure and it is required");
    };

    /** Measures no child and takes the smallest allowed size (the root's default). */
    public static final LayoutPolicy ROOT_POLICY = (scope, measurables, constraints) -> {
        List<Placeable> placeables = new ArrayList<>();
        // Every child is measured with this node's own constraints and placed at (0, 0). The size
        // is the largest of the minimums and the children's sizes: min 0 x 0 with children 100 x
        // 40 and 60 x 80 gives 100 x 80.
        int w = Constraints.minWidth(constraints);
        int h = Constraints.minHeight(constraints);
        for (Object m : measurables) {
            Placeable p = ((Measurable) m).measure(constraints);
            placeables.add(p);
            w = Math.max(w, p.width);
            h = Math.max(h, p.height);
        }
        return scope.layout(w, h, Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object placementScope) {
                for (Placeable p : placeables) {
                    ((PlacementScope) placementScope).placeRelative(p, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    };

    public LayoutNode parent;
    /**
     * Edit only through insertAt, removeAt and move, so that parent links, attachment and
     * remeasure requests stay consistent.
     */
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public LayoutPolicy measurePolicy = ERROR_POLICY;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public LocalMap localMap;
    public int compositeKeyHash;
    public final NodeChain nodes;
    public AndroidOwner owner;
    /** Root of a lookahead scope this node is in; trees here have none. */
    public LayoutNode lookaheadRoot;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /**
     * Scale 1 until attach copies the owner's density.
     */
    public ScopeBase density = DEFAULT_DENSITY;
    /** True while the node sits in composition's reuse pool. */
    public boolean deactivated;
    /**
     * Taken from a static counter that starts at 1 and is bumped once per constructed node.
     */
    public final int semanticsId;
    /** Collects the alignment lines of this node and its children, in its own coordinates. */
    public final AlignmentCache alignmentCache = new AlignmentCache(this, 0);

    private static int nextId = 1;
    private static final ScopeBase DEFAULT_DENSITY = new ScopeBase() {
        @Override
        public float getScaleFactor() {
            return 1.0f;
        }

        @Override
        public float getDensityScale() {
            return 1.0f;
        }
    };

    public LayoutNode() {
        this.nodes = new NodeChain(this);
        this.semanticsId = nextId++;
    }

    // Tree edits (from the applier).

    public void insertAt(int index, LayoutNode child) {
        // A node has at most one parent, so it must be removed from the old one first.
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        child.parent = this;
        children.add(index, child);
        // A child inserted under an attached node attaches together with its whole subtree.
        if (owner != null) {
            child.attach(owner);
        }
        requestRemeasure();
    }

    public void removeAt(int index, int count) {
        // Removing from the highest index down keeps the lower indices of the range valid.
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = children.remove(i);
            // The child detaches while it is still linked to this parent.
            if (owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        requestRemeasure();
    }

    public void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        // The range is copied first, because clearing the subList view empties the very list that
        // views it.
        List<LayoutNode> moved = new ArrayList<>(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        // Indices past from shift down by count once the range is gone. For example, with children
        // A B C D, move(0, 3, 1) removes A and inserts it at 2, giving B C A D.
        int dest = from > to ? to : to - count;
        children.addAll(dest, moved);
        requestRemeasure();
    }

    public void removeAll() {
        // Every child is detached and unlinked, and the node itself stays.
        removeAt(0, children.size());
    }

    // Attachment.

    public boolean isAttached() {
        return owner != null;
    }

    public void attach(AndroidOwner owner) {
        // Density and direction come from the owner before any modifier node attaches. This node's
        // modifier nodes attach before its children, so a subtree joins top-down.
        this.owner = owner;
        this.density = owner.getDensity();
        this.layoutDirection = owner.getLayoutDirectionValue();
        nodes.attachAll();
        for (LayoutNode child : children) {
            child.attach(owner);
        }
    }

    public void detach() {
        // Children detach first, so a subtree leaves bottom-up, the reverse order of attach.
        for (LayoutNode child : children) {
            child.detach();
        }
        nodes.detachAll();
        this.owner = null;
    }

    // Setters (from composition's node updaters).

    public void setMeasurePolicy(LayoutPolicy policy) {
        // Only a different policy object requests a remeasure. Setting the same one again does
        // nothing.
        if (this.measurePolicy != policy) {
            this.measurePolicy = policy;
            requestRemeasure();
        }
    }

    public void setModifier(Modifier modifier) {
        // A pooled node may only be given its current modifier back. onReuse has to clear
        // deactivated first.
        if (deactivated && modifier != this.modifier) {
            throw new IllegalArgumentException("modifier is updated when deactivated");
        }
        this.modifier = modifier;
        nodes.updateFrom(modifier);
    }

    public void setLocalMap(LocalMap localMap) {
        // Neither this setter nor setCompositeKeyHash requests a remeasure.
        this.localMap = localMap;
    }

    public void setCompositeKeyHash(int hash) {
        this.compositeKeyHash = hash;
    }

    /** Called when composition reuses this node for other content. */
    public void onReuse() {
        // Clearing the flag lets setModifier take a new modifier again.
        deactivated = false;
        nodes.resetAll();
    }

    public void onDeactivate() {
        deactivated = true;
        nodes.resetAll();
    }

    // Measure and layout.

    public LayoutNode getParentNode() {
        return parent;
    }

    public LayoutNode parentNode() {
        return parent;
    }

    public LayoutCoordinator getInnerWrapper() {
        return nodes.innerCoordinator;
    }

    public AlignmentCache getAlignmentCache() {
        return alignmentCache;
    }

    /** Runs block with each child, in order. */
    public void forEachChild(LambdaFunction block) {
        for (int i = 0; i < children.size(); i++) {
            block.invoke(children.get(i));
        }
    }

    public List getChildMeasurables() {
        // The live children list, not a copy, so tree edits show through to a caller holding it.
        return children;
    }

    @Override
    public Placeable measure(long constraints) {
        // Goes through the outer coordinator, so the modifier nodes measure around the policy.
        return nodes.outerCoordinator.layoutAt(constraints);
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return nodes.outerCoordinator.minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return nodes.outerCoordinator.maxIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return nodes.outerCoordinator.minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return nodes.outerCoordinator.maxIntrinsicHeight(width);
    }

    @Override
    public Object getParentData() {
        return nodes.parentData(density);
    }

    public int getWidth() {
        return nodes.outerCoordinator.width;
    }

    public int getHeight() {
        return nodes.outerCoordinator.height;
    }

    public boolean isPlaced() {
        return nodes.outerCoordinator.isPlaced;
    }

    /** Called by the inner coordinator before the policy's placement block places the children. */
    void beforePlacingChildren() {
        for (LayoutNode child : children) {
            // Each child counts as unplaced until the placement block places it again, and hitTest
            // skips unplaced children.
            child.nodes.outerCoordinator.isPlaced = false;
        }
    }

    /** Called once this node's inner coordinator has been placed. */
    public void onPlaced() {
        // The children may have moved: the lines they report here are recollected when next read.
        alignmentCache.dirty = true;
        // Each placement-aware modifier node hears the coordinator it belongs to.
        for (PlacementAwareNode node : nodes.collectNodes(PlacementAwareNode.class)) {
            node.onPlaced(((ElementState) node).coordinator);
        }
    }

    /** Called after a coordinator of this node measured: size-aware nodes hear the new size. */
    void onCoordinatorMeasured(LayoutCoordinator coordinator) {
        // Only the inner coordinator's measure changes the lines here. The other coordinators only
        // notify their own nodes.
        if (coordinator == nodes.innerCoordinator) {
            // A new measure may report other lines, here and so in every ancestor.
            alignmentCache.markDirty();
        }
        for (PlacementAwareNode node : nodes.collectNodes(PlacementAwareNode.class)) {
            if (((ElementState) node).coordinator == coordinator) {
                node.onRemeasured(coordinator.measuredSize);
            }
        }
    }

    /** Marks this node's tree as needing a new measure pass. */
    public void requestRemeasure() {
        // A detached node requests nothing. insertAt's own request on the parent covers a node
        // once it is attached.
        if (owner != null) {
            owner.onRequestMeasure(this);
        }
    }

    /**
     * Measure and layout are not told apart here. Every request below ends in requestRemeasure.
     */
    public void requestRelayout() {
        requestRemeasure();
    }

    /** requestRemeasure with its defaults: this tree measures on the next frame. */
    public static void requestRemeasureDefault(LayoutNode node, boolean forceRequest, int defaults) {
        // forceRequest and defaults are ignored.
        node.requestRemeasure();
    }

    public void requestRelayout(boolean forceRequest) {
        requestRelayout();
    }

    /** There is no separate lookahead pass here: the node relays out. */
    public void requestLookaheadRelayout(boolean forceRequest) {
        requestRelayout();
    }

    public void invalidateMeasure() {
        requestRemeasure();
    }

    public void requestLayout() {
        requestRelayout();
    }

    public void invalidateDraw() {
        // Redraws the owner's whole tree, not only this node.
        if (owner != null) {
            owner.invalidateTree();
        }
    }

    public void invalidateLayers() {
        invalidateDraw();
    }

    // Draw and hit test.

    /** Draws this node at its position in the parent's inner coordinator. */
    public void draw(DrawTarget canvas) {
        nodes.outerCoordinator.performDraw(canvas, null);
    }

    /**
     * Collects, outermost first, the pointer input nodes hit by the point (x, y) given in the
     * parent's inner coordinates; descends into the topmost child that holds pointer input under the point.
     */
    public boolean hitTest(float x, float y, List<PointerTarget> out) {
        LayoutCoordinator c = nodes.outerCoordinator;
        float lx = x;
        float ly = y;
        int start = out.size();
        while (c != null) {
            // position packs x into the high 32 bits and y into the low 32, and each cast reads
            // one half as a signed int. For example, x 10 and y 20 are stored as (10L << 32) | 20.
            lx -= (int) (c.position >> 32);
            ly -= (int) c.position;
            // Nothing inside a coordinator can be hit outside its bounds, so the walk stops there.
            if (!c.contains(lx, ly)) {
                break;
            }
            for (PointerInputNode node : c.pointerNodes) {
                out.add(new PointerTarget(node, c));
            }
            if (c == nodes.innerCoordinator) {
                // Topmost first: the last drawn of equal z comes first, so reverse before the stable sort.
                List<LayoutNode> ordered = new ArrayList<>(children);
                java.util.Collections.reverse(ordered);
                // Higher zIndex comes first. List.sort is stable, so children of equal z keep the
                // reversed order.
                ordered.sort((a, b) -> Float.compare(b.nodes.outerCoordinator.zIndex, a.nodes.outerCoordinator.zIndex));
                for (int i = 0; i < ordered.size(); i++) {
                    LayoutNode child = ordered.get(i);
                    // The first child that reports a hit ends the search.
                    if (child.isPlaced() && child.hitTest(lx, ly, out)) {
                        break;
                    }
                }
                // Hit only where pointer input was found: a child without any lets the taps reach the siblings under it.
                return out.size() > start;
            }
            // wrapped leads one coordinator inward, towards the inner coordinator.
            c = c.wrapped;
        }
        return out.size() > start;
    }

    @Override
    public String toString() {
        return "LayoutNode#" + semanticsId + " children: " + children.size() + " policy: " + measurePolicy;
    }

    /**
     * Alignment lines of this node in its own coordinates: those its measure policy reported, and
     * those its placed children report, merged per line; collected again after a measure or a
     * placement.
     */
    public Map getAlignmentLines() {
        // The lines are recollected only when they are read after a measure or a placement marked
        // them dirty.
        if (alignmentCache.dirty) {
            alignmentCache.resetAlignments();
        }
        return alignmentCache.linePositions;
    }
}
