package unnamed;

import android.view.View;

/** The view an input connection is made for. */
public final class InputHost {
    /**
     * Fixed at construction; the view is never replaced.
     */
    public final View view;

    public InputHost(View view) {
        this.view = view;
    }
}
