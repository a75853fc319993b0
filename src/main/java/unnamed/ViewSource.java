package unnamed;

import android.view.View;

/** The view whose window a block measures. */
public final class ViewSource {
    public final View view;

    /**
     * The view is kept as given, with no check for null.
     */
    public ViewSource(View view) {
        this.view = view;
    }
}
