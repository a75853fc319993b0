/*
 * Turns an accessibility action id into a readable name that starts with "ACTION_", and holds no
 * state. An id with a single set bit below the table's length is named by the table entry at that
 * bit's position. Any other id is looked up among the platform's android.R.id action ids, and an
 * id that matches none of them gives "ACTION_UNKNOWN".
 */
package unnamed;

/** The symbolic names of accessibility action ids, for logs and toString. */
public final class AccessibilityActionNames {
    /** The single-bit actions, by the position of their bit. */
    private static final String[] BIT_ACTIONS = {"FOCUS", "CLEAR_FOCUS", "SELECT", "CLEAR_SELECTION", "CLICK",
            "LONG_CLICK", "ACCESSIBILITY_FOCUS", "CLEAR_ACCESSIBILITY_FOCUS", "NEXT_AT_MOVEMENT_GRANULARITY",
            "PREVIOUS_AT_MOVEMENT_GRANULARITY", "NEXT_HTML_ELEMENT", "PREVIOUS_HTML_ELEMENT", "SCROLL_FORWARD",
            "SCROLL_BACKWARD", "COPY", "PASTE", "CUT", "SET_SELECTION", "EXPAND", "COLLAPSE", "DISMISS", "SET_TEXT"};

    private AccessibilityActionNames() {
    }

    public static String symbolicName(int actionId) {
        // actionId > 0 keeps out Integer.MIN_VALUE, whose only set bit is the sign bit. The length
        // check keeps the index inside the 22-entry table, so 1 << 22 goes on to the switch
        // instead. Example: 16 is 1 << 4, so it has one set bit and index 4 gives "ACTION_CLICK".
        if (actionId > 0 && Integer.bitCount(actionId) == 1 && Integer.numberOfTrailingZeros(actionId) < BIT_ACTIONS.length) {
            return "ACTION_" + BIT_ACTIONS[Integer.numberOfTrailingZeros(actionId)];
        }
        // The remaining ids are compared with the framework's resource ids for the later actions.
        // A value that matches none of them, such as 0, 3 or a negative id, is named "UNKNOWN".
        String name;
        switch (actionId) {
            case android.R.id.accessibilityActionShowOnScreen: name = "SHOW_ON_SCREEN"; break;
            case android.R.id.accessibilityActionScrollToPosition: name = "SCROLL_TO_POSITION"; break;
            case android.R.id.accessibilityActionScrollUp: name = "SCROLL_UP"; break;
            case android.R.id.accessibilityActionScrollLeft: name = "SCROLL_LEFT"; break;
            case android.R.id.accessibilityActionScrollDown: name = "SCROLL_DOWN"; break;
            case android.R.id.accessibilityActionScrollRight: name = "SCROLL_RIGHT"; break;
            case android.R.id.accessibilityActionPageUp: name = "PAGE_UP"; break;
            case android.R.id.accessibilityActionPageDown: name = "PAGE_DOWN"; break;
            case android.R.id.accessibilityActionPageLeft: name = "PAGE_LEFT"; break;
            case android.R.id.accessibilityActionPageRight: name = "PAGE_RIGHT"; break;
            case android.R.id.accessibilityActionContextClick: name = "CONTEXT_CLICK"; break;
            case android.R.id.accessibilityActionSetProgress: name = "SET_PROGRESS"; break;
            case android.R.id.accessibilityActionMoveWindow: name = "MOVE_WINDOW"; break;
            case android.R.id.accessibilityActionShowTooltip: name = "SHOW_TOOLTIP"; break;
            case android.R.id.accessibilityActionHideTooltip: name = "HIDE_TOOLTIP"; break;
            case android.R.id.accessibilityActionPressAndHold: name = "PRESS_AND_HOLD"; break;
            case android.R.id.accessibilityActionImeEnter: name = "IME_ENTER"; break;
            case android.R.id.accessibilityActionDragStart: name = "DRAG_START"; break;
            case android.R.id.accessibilityActionDragDrop: name = "DRAG_DROP"; break;
            case android.R.id.accessibilityActionDragCancel: name = "DRAG_CANCEL"; break;
            case android.R.id.accessibilityActionShowTextSuggestions: name = "SHOW_TEXT_SUGGESTIONS"; break;
            case android.R.id.accessibilityActionScrollInDirection: name = "SCROLL_IN_DIRECTION"; break;
            default: name = "UNKNOWN";
        }
        // Both branches add the same prefix, so every result starts with "ACTION_".
        return "ACTION_" + name;
    }
}
