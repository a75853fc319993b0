package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility actions that exist only from API 34; callers check the level before calling. */
public final class AccessibilityApi34 {
    private AccessibilityApi34() {
    }

    /**
     * Below API 34 the field does not exist, and this call fails.
     */
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
