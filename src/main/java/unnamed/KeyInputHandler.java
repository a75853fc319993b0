package unnamed;

import android.view.KeyEvent;

/**
 * A modifier node that handles hardware key events; true means the event was consumed. The host
 * offers an event to onPreKeyEvent first (the preview pass, outermost handler first) and then,
 * when no handler took it, to onKeyEvent (the main pass, innermost handler first).
 */
public interface KeyInputHandler {
    /**
     * Returning true keeps the event from the handlers after this one in the same pass.
     */
    boolean onKeyEvent(KeyEvent event);

    boolean onPreKeyEvent(KeyEvent event);
}
