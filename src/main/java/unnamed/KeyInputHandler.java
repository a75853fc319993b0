package unnamed;

import android.view.KeyEvent;

/**
 * A modifier node that handles hardware key events; true means the event was consumed. The host
 * offers an event to onKeyUp first (the preview pass, outermost handler first) and then, when no
 * handler took it, to onKeyDown (the main pass, innermost handler first).
 */
public interface KeyInputHandler {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
