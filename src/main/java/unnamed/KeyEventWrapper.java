package unnamed;

import android.view.KeyEvent;

/**
 * A hardware key event as the key handlers of the UI see it: it wraps the platform event, which
 * the handlers read through nativeKeyEvent.
 */
public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        // The event is stored as given, without a copy or a null check.
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
