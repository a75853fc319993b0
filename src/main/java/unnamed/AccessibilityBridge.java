package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The accessibility side of a host view: its semantics nodes by virtual view id (the root node is
 * the host view itself), their bounds on screen, the two node infos it keeps up to date (the
 * accessibility-focused and the hovered one), the scroll ranges waiting to be reported, and the
 * subtrees reported as changed.
 */
public final class AccessibilityBridge {
    public final View view;
    public final LayoutNode root;
    /**
     * Integer.MIN_VALUE means no node is tracked in this slot.
     */
    public int firstTrackedId = Integer.MIN_VALUE;
    public int secondTrackedId = Integer.MIN_VALUE;
    public NodeInfoWrapper firstTrackedInfo;
    public NodeInfoWrapper secondTrackedInfo;
    /**
     * Insertion order is kept, so pending scrolls are reported in the order they were recorded.
     */
    public final Map<Integer, ScrollAxisRange> pendingHorizontalScrolls = new LinkedHashMap<>();
    public final Map<Integer, ScrollAxisRange> pendingVerticalScrolls = new LinkedHashMap<>();

    public AccessibilityBridge(View view, LayoutNode root) {
        this.view = view;
        this.root = root;
    }

    /** The virtual view id of a semantics id: the root's node is the host view (View.NO_ID). */
    public int toVirtualViewId(int semanticsId) {
        // The root maps to View.NO_ID (-1); every other node keeps its semantics id.
        return semanticsId == root.semanticsId ? View.NO_ID : semanticsId;
    }

    /** The placed semantics nodes now in the tree, by virtual view id. */
    public Map<Integer, SemanticsTree.Entry> currentNodes() {
        List<SemanticsTree.Entry> entries = SemanticsTree.collect(root);
        // Keeps collection order; a later entry with the same id replaces the earlier one.
        Map<Integer, SemanticsTree.Entry> nodes = new LinkedHashMap<>();
        for (SemanticsTree.Entry entry : entries) {
            nodes.put(toVirtualViewId(entry.node.semanticsId), entry);
        }
        return nodes;
    }

    /** A node's bounds on the screen: its bounds in the root moved by the view's place on screen. */
    public Rect boundsInScreen(SemanticsTree.Entry entry) {
        // A detached node throws instead of giving bounds that are out of date.
        if (!entry.node.isAttached()) {
            throw new IllegalStateException("The semantics node is no longer attached");
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        RectF bounds = entry.boundsInRoot;
        // Each edge is rounded, then moved: left 10.4 with the view at screen x 100 gives 110.
        return new Rect(Math.round(bounds.left) + location[0], Math.round(bounds.top) + location[1],
                Math.round(bounds.right) + location[0], Math.round(bounds.bottom) + location[1]);
    }

    /** Tells accessibility services that the node's subtree changed (a scroll moved its content). */
    public void notifySubtreeChanged(LayoutNode node) {
        // Without a parent the event has no route to the services, so nothing is sent.
        if (view.getParent() == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
        event.setSource(view, toVirtualViewId(node.semanticsId));
        event.setPackageName(view.getContext().getPackageName());
        view.getParent().requestSendAccessibilityEvent(view, event);
    }
}
