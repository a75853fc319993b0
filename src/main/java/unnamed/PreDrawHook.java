package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action once, just before the view's next draw, and then removes itself; a detach of the
 * view removes it without running the action.
 */
public final class PreDrawHook implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;
    private ViewTreeObserver observer;

    public PreDrawHook(View view, Runnable action) {
        this.view = view;
        this.action = action;
        // Taken at construction; before the view is attached this may not be the observer of the
        // window it will have.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself before the action means a draw that the action triggers does not run the
        // action again.
        remove();
        action.run();
        // true lets the pending draw go ahead.
        return true;
    }

    /** A view gets its window's observer when attached: the listener is removed from that one. */
    @Override
    public void onViewAttachedToWindow(View attached) {
        observer = attached.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View detached) {
        remove();
    }

    private void remove() {
        // A dead observer cannot be used for removal, so the view's current observer is asked
        // instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // This also stops attach callbacks, so the hook holds no listener after it runs or after a
        // detach.
        view.removeOnAttachStateChangeListener(this);
    }
}
