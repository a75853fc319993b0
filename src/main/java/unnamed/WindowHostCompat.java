/*
 * Window controller that only passes its Window to WindowControllerBase.
 */
package unnamed;

import android.view.Window;

public final class WindowHostCompat extends WindowControllerBase {
    public WindowHostCompat(Window window) {
        super(window);
    }
}
