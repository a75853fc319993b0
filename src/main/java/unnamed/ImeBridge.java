package unnamed;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * A view's way to the input method manager: the manager is looked up on first use (imeManager is
 * a kotlin Lazy of InputMethodManager); restarting input, showing and hiding the soft keyboard and
 * cursor anchor reports all name this view.
 */
public final class ImeBridge {
    public final View view;
    public final Lazy imeManager;

    public ImeBridge(View view) {
        this.view = view;
        // NONE means no locking, so the manager's first lookup must not happen on two threads at
        // once.
        this.imeManager = SharedFunctions.lazyOf(LazyThreadSafetyMode.NONE, new TaskDispatcher(18, this));
    }

    public InputMethodManager getManager() {
        // The first call looks the manager up through the lazy; later calls reuse it.
        return (InputMethodManager) imeManager.getValue();
    }

    /** Makes the input method ask the view for a new input connection. */
    public void restartInput() {
        getManager().restartInput(view);
    }

    public void showSoftInput() {
        getManager().showSoftInput(view, 0);
    }

    public void hideSoftInput() {
        getManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void updateCursorAnchorInfo(CursorAnchorInfo info) {
        getManager().updateCursorAnchorInfo(view, info);
    }
}
