package unnamed;

import java.util.ArrayList;

/**
 * Back presses claimed by screens: an enabled BackHandler (ScreenShortcuts.d) stays registered here while it is
 * in the composition, and the latest one gets the press. The activity's own back handler asks
 * handle() first and does its own work only when it returns false.
 */
public final class ScreenBackHandlers {
    /**
     * Order is priority: the last handler added gets the press.
     */
    private static final ArrayList<ActionFunction> HANDLERS = new ArrayList<>();

    private ScreenBackHandlers() {
    }

    public static void add(ActionFunction handler) {
        HANDLERS.add(handler);
    }

    public static void remove(ActionFunction handler) {
        // Removes the first equal entry only, so a handler added twice stays registered once.
        HANDLERS.remove(handler);
    }

    /** Runs the most recent registered handler; false when no screen claims the press. */
    public static boolean handle() {
        if (HANDLERS.isEmpty()) {
            return false;
        }
        // Only the latest handler runs; earlier ones are never consulted.
        HANDLERS.get(HANDLERS.size() - 1).invoke();
        return true;
    }
}
