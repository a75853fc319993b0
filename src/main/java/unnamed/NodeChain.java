package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The modifier nodes of one layout node, from head (outermost) to tail (innermost), and the
 * coordinators built over them: one per layout modifier node around the inner coordinator. A new
 * modifier is diffed against the previous elements position by position: an element of the same
 * class keeps its node (updated when unequal), anything else gets a new node.
 */
public final class NodeChain {
    public final LayoutNode layoutNode;
    public final InnerCoordinator innerCoordinator;
    public LayoutCoordinator outerCoordinator;
    public ElementState head;
    public ElementState tail;
    private List<ElementNode> elements = new ArrayList<>();
    private List<ElementState> nodes = new ArrayList<>();
    private final List<LayoutCoordinator> layoutCoordinators = new ArrayList<>();

    public NodeChain(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.innerCoordinator = new InnerCoordinator(layoutNode);
        this.outerCoordinator = innerCoordinator;
    }

    /** The chain's nodes from head to tail. */
    public List<ElementState> getNodes() {
        return nodes;
    }

    /** Replaces the elements with those of modifier, keeping, updating, creating and dropping nodes. */
    public void updateFrom(Modifier modifier) {
        List<ElementNode> next = new ArrayList<>();
        // Only ElementNode elements get nodes; other elements are skipped, so position i counts
        // ElementNodes alone.
        modifier.foldIn(next, (acc, element) -> {
            if (element instanceof ElementNode) {
                next.add((ElementNode) element);
            }
            return acc;
        });
        List<ElementState> nextNodes = new ArrayList<>(next.size());
        for (int i = 0; i < next.size(); i++) {
            ElementNode element = next.get(i);
            ElementNode old = i < elements.size() ? elements.get(i) : null;
            ElementState node;
            // Reuse needs the exact same class at the same position. An equal element leaves the
            // node untouched, and an unequal one updates it in place.
            if (old != null && old.getClass() == element.getClass()) {
                node = nodes.get(i);
                if (!old.equals(element)) {
                    element.update(node);
                    // The node only asks for auto invalidation after a real update; equal elements
                    // never trigger it.
                    if (node.shouldAutoInvalidate()) {
                        layoutNode.requestRemeasure();
                        layoutNode.invalidateDraw();
                    }
                }
            } else {
                // With no old element of the same class at i, the node that stood there is
                // detached before its replacement is created.
                if (i < nodes.size()) {
                    nodes.get(i).detach();
                }
                node = element.create();
            }
            nextNodes.add(node);
        }
        // Nodes beyond the new length are detached; an empty modifier detaches all of them.
        for (int i = next.size(); i < nodes.size(); i++) {
            nodes.get(i).detach();
        }
        // Swapped in before link and syncCoordinators, since both read this.nodes.
        this.elements = next;
        this.nodes = nextNodes;
        link();
        syncCoordinators();
        // When the layout node isn't attached, the nodes wait for attachAll on attach.
        if (layoutNode.isAttached()) {
            attachAll();
        }
        // Runs even when every element was equal, so any call costs a remeasure and a redraw.
        layoutNode.requestRemeasure();
        layoutNode.invalidateDraw();
    }

    private void link() {
        ElementState previous = null;
        for (ElementState node : nodes) {
            node.parent = previous;
            // Cleared so the tail has no child and links left from the previous chain are dropped.
            node.child = null;
            if (previous != null) {
                previous.child = node;
            }
            previous = node;
        }
        head = nodes.isEmpty() ? null : nodes.get(0);
        tail = previous;
        // Walks from the tail, so each node's aggregateChildKindSet holds its own kinds and those
        // of every node after it. Example: head kinds 3, tail kinds 5 gives tail 5 and head 7. The
        // head's value therefore covers the whole chain.
        int aggregate = 0;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            aggregate |= nodes.get(i).kindSet;
            nodes.get(i).aggregateChildKindSet = aggregate;
        }
    }

    /** Rebuilds the coordinators from tail to head and gives each node its coordinator. */
    private void syncCoordinators() {
        // The old coordinators are kept so that one wrapping the same node is reused rather than
        // rebuilt.
        List<LayoutCoordinator> old = new ArrayList<>(layoutCoordinators);
        layoutCoordinators.clear();
        LayoutCoordinator current = innerCoordinator;
        // The inner coordinator's lists are refilled from the innermost segment.
        current.drawNodes.clear();
        current.pointerNodes.clear();
        current.wrappedBy = null;
        List<ElementState> segment = new ArrayList<>();
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ElementState node = nodes.get(i);
            // A layout node ends the segment below it and gets its own coordinator, which also
            // takes the layout node itself and the nodes above it up to the next one.
            if (node instanceof MeasuringNode) {
                finishSegment(current, segment);
                ModifiedLayoutNode coordinator = findCoordinator(old, node);
                if (coordinator == null) {
                    coordinator = new ModifiedLayoutNode(layoutNode, (MeasuringNode) node);
                }
                coordinator.drawNodes.clear();
                coordinator.pointerNodes.clear();
                coordinator.wrapped = current;
                coordinator.wrappedBy = null;
                current.wrappedBy = coordinator;
                layoutCoordinators.add(coordinator);
                current = coordinator;
                segment = new ArrayList<>();
            }
            // Inserted at the front, so a segment stays in head to tail order while the walk runs
            // backwards.
            segment.add(0, node);
            node.coordinator = current;
            setCoordinator(node, current);
        }
        // The last segment goes to the outermost coordinator. With no layout nodes in the chain,
        // outerCoordinator is the inner coordinator.
        finishSegment(current, segment);
        outerCoordinator = current;
    }

    private static void setCoordinator(ElementState node, LayoutCoordinator coordinator) {
        node.coordinator = coordinator;
        // Delegates share their delegator's coordinator, at any depth.
        if (node instanceof DelegatingNode) {
            for (ElementState d : ((DelegatingNode) node).getDelegates()) {
                setCoordinator(d, coordinator);
            }
        }
    }

    private static ModifiedLayoutNode findCoordinator(List<LayoutCoordinator> old, ElementState node) {
        for (LayoutCoordinator c : old) {
            if (c.getWrappedNode() == node) {
                // The cast holds because layoutCoordinators only ever receives
                // ModifiedLayoutNodes.
                return (ModifiedLayoutNode) c;
            }
        }
        return null;
    }

    /** Collects the draw and pointer nodes (with their delegates) of one coordinator's segment. */
    private static void finishSegment(LayoutCoordinator coordinator, List<ElementState> segment) {
        for (ElementState node : segment) {
            collect(coordinator, node);
        }
    }

    private static void collect(LayoutCoordinator coordinator, ElementState node) {
        if (node instanceof DrawingNode) {
            coordinator.drawNodes.add((DrawingNode) node);
        }
        if (node instanceof PointerInputNode) {
            coordinator.pointerNodes.add((PointerInputNode) node);
        }
        if (node instanceof DelegatingNode) {
            for (ElementState d : ((DelegatingNode) node).getDelegates()) {
                collect(coordinator, d);
            }
        }
    }

    /** Attaches every node to the layout node (called when the layout node attaches). */
    public void attachAll() {
        for (ElementState node : nodes) {
            node.attach(layoutNode, node.coordinator);
        }
    }

    /** Detaches every node (called when the layout node leaves the tree). */
    public void detachAll() {
        // Detaches from the tail towards the head, the reverse of attachAll.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            nodes.get(i).detach();
        }
    }

    /** Calls onReset on each node when the layout node is reused for other content. */
    public void resetAll() {
        for (ElementState node : nodes) {
            // Nodes that aren't attached are skipped.
            if (node.isAttached) {
                node.onReset();
            }
        }
    }

    /** Parent data for the parent's policy, modified from the innermost node outwards. */
    public Object parentData(ScopeBase density) {
        Object data = null;
        // Innermost first, starting from null, so each outer ParentDataNode receives and may
        // replace what the inner ones produced.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ElementState node = nodes.get(i);
            if (node instanceof ParentDataNode) {
                data = ((ParentDataNode) node).modifyParentData(density, data);
            }
        }
        return data;
    }

    /** All nodes of the chain, with delegates, that are instances of type (head first). */
    public <T> List<T> collectNodes(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ElementState node : nodes) {
            collectTyped(node, type, out);
        }
        return out;
    }

    private static <T> void collectTyped(ElementState node, Class<T> type, List<T> out) {
        // A delegator is added before its delegates, depth first.
        if (type.isInstance(node)) {
            out.add(type.cast(node));
        }
        if (node instanceof DelegatingNode) {
            for (ElementState d : ((DelegatingNode) node).getDelegates()) {
                collectTyped(d, type, out);
            }
        }
    }
}
