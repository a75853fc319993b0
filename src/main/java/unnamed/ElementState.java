package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * One node of a layout node's modifier chain (made by an ElementNode). The chain links nodes
 * through parent (outer) and child (inner); kindSet tells which capabilities this node has and
 * aggregateChildKindSet which ones occur from here inwards. A node is attached while its layout
 * node is in a composed tree; its coroutine scope lives from attach to detach.
 */
public abstract class ElementState implements Holder {
    /** The node that owns this one: itself, or the DelegatingNode this one is a delegate of. */
    public ElementState node = this;
    public int kindSet;
    public int aggregateChildKindSet;
    public ElementState parent;
    public ElementState child;
    /** The next delegate of the same DelegatingNode (null for the last one and for plain nodes). */
    public ElementState next;
    public boolean isAttached;
    /** The coordinator that measures, places and draws this node (its layout node's one for plain nodes). */
    public LayoutCoordinator coordinator;
    public LayoutNode layoutNode;
    private CoroutineScope scope;

    protected ElementState() {
        // Runs in this base constructor, so any subclass fields are still unset when NodeKinds.of
        // sees this node.
        this.kindSet = NodeKinds.of(this);
    }

    /** Called once the node has joined an attached layout node. */
    public void onAttach() {
    }

    /** Called before the node leaves its layout node; the coroutine scope is cancelled after it. */
    public void onDetach() {
    }

    /** Called when the layout node is reused for other content. */
    public void onReset() {
    }

    /** Whether an update from its element invalidates the node's draw and layout by itself. */
    public boolean shouldAutoInvalidate() {
        return true;
    }

    /** A scope on the main thread that is cancelled when the node detaches. */
    public final CoroutineScope getCoroutineScope() {
        CoroutineScope current = this.scope;
        if (current == null) {
            // The Job has no parent and is a plain Job, not a supervisor, so one failing child
            // cancels the whole scope.
            current = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(JobKt.Job(null)));
            // Made on first request. A request after detach makes a fresh scope, which lives until
            // the next detach.
            this.scope = current;
        }
        return current;
    }

    public final CoroutineScope obtainCoroutineScope() {
        return getCoroutineScope();
    }

    /**
     * Owner and coordinator are replaced on every call, but onAttach runs only when the node was
     * not attached yet.
     */
    public void attach(LayoutNode owner, LayoutCoordinator coordinator) {
        this.layoutNode = owner;
        this.coordinator = coordinator;
        if (!isAttached) {
            isAttached = true;
            onAttach();
        }
    }

    public void detach() {
        // Does nothing when not attached. onDetach still sees isAttached true and a live scope;
        // the scope is cancelled after it returns.
        if (isAttached) {
            onDetach();
            isAttached = false;
            CoroutineScope current = this.scope;
            if (current != null) {
                CoroutineScopeKt.cancel(current, null);
                // layoutNode and coordinator are kept after detach, so invalidation calls still
                // reach the last layout node.
                this.scope = null;
            }
        }
    }

    /** The layout node this node belongs to; fails when the node is not in a chain. */
    public final LayoutNode requireLayoutNode() {
        LayoutNode owner = this.layoutNode;
        if (owner == null) {
            throw new IllegalStateException("Modifier node is not attached to a layout node");
        }
        return owner;
    }

    /** Asks for this node's layout node to be drawn again. */
    public final void invalidateDraw() {
        // Before the first attach, layoutNode is null and this does nothing.
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }

    /** Asks for this node's layout node to be measured again. */
    public final void invalidateMeasurement() {
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }

    /** Asks for this node's layout node to be placed again. */
    public final void invalidatePlacement() {
        if (layoutNode != null) {
            layoutNode.requestRelayout();
        }
    }
}
