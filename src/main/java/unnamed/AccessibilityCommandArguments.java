package unnamed;

/**
 * The argument kinds of the accessibility actions that take arguments; the action table names the
 * kind each action expects by its class.
 */
public abstract class AccessibilityCommandArguments {
    /**
     * Each kind carries no fields here, so an action's handler can tell the kinds apart only by
     * class. A new kind needs its own subclass.
     */
    public static final class MoveAtGranularityArguments extends AccessibilityCommandArguments {
    }

    public static final class MoveHtmlArguments extends AccessibilityCommandArguments {
    }

    public static final class SetSelectionArguments extends AccessibilityCommandArguments {
    }

    public static final class SetTextArguments extends AccessibilityCommandArguments {
    }

    public static final class ScrollToPositionArguments extends AccessibilityCommandArguments {
    }

    public static final class SetProgressArguments extends AccessibilityCommandArguments {
    }

    public static final class MoveWindowArguments extends AccessibilityCommandArguments {
    }
}
