package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** The accessibility node info that the bridge handed out for one virtual view, kept to update it. */
public final class NodeInfoWrapper {
    /**
     * Held by reference, so later changes reach the info the bridge handed out.
     */
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
