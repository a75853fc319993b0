package unnamed;

import android.view.Window;

/**
 * Base of the controllers of a window's system bars: it keeps the window that its subclasses
 * (WindowHostCompat) act on.
 */
public abstract class WindowControllerBase {
    public final Window window;

    protected WindowControllerBase(Window window) {
        // A null window fails here with a NullPointerException, at construction rather than at
        // first use.
        window.getClass();
        this.window = window;
    }
}
