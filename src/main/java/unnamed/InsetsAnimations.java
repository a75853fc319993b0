package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.zapret2.app.R;

import java.util.List;

/**
 * The emulation of insets animations below API 30, as InsetsAnimationListener runs it: the
 * curves of its animations, the callback set on a view, and the dispatch of an animation's
 * prepare, start, progress and end to the callbacks of a view and of its children. A callback in
 * DISPATCH_MODE_STOP keeps the animation from its view's children.
 */
public final class InsetsAnimations {
    /** The standard curve: the system bars come in on it. */
    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    /** The keyboard comes in decelerating. */
    public static final Interpolator addedImeInterpolator = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /** The keyboard leaves accelerating. */
    public static final Interpolator removedImeInterpolator = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /**
     * The system bars come in on the standard curve, so this is the same instance as
     * DEFAULT_INTERPOLATOR.
     */
    public static final Interpolator addedSystemInterpolator = DEFAULT_INTERPOLATOR;
    /** The system bars leave accelerating. */
    public static final Interpolator removedSystemInterpolator = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    private InsetsAnimations() {
    }

    /** The callback set on view (WindowInsetsHelper.setAnimationCallback), or null. */
    public static InsetsCallback findCallback(View view) {
        // Only a tag holding an InsetsAnimationListener counts; any other object stored under this
        // id gives null.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        return tag instanceof InsetsAnimationListener ? ((InsetsAnimationListener) tag).listener : null;
    }

    /** Prepares the callbacks for an animation towards insets; each one remembers the insets. */
    public static void dispatchStart(View view, AnimationState animation, InsetsCompat insets, boolean stopDispatch) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            // Every callback in the tree records the insets, even one below a stopping ancestor;
            // only the prepare call is withheld there.
            callback.lastInsets = insets;
            if (!stopDispatch) {
                callback.onAnimationPrepare();
                // Once a callback stops dispatch, its descendants are still walked to record
                // lastInsets, but none of them is prepared.
                stopDispatch = callback.dispatchMode == InsetsCallback.DISPATCH_MODE_STOP;
            }
        }
        // Unlike the other dispatch walks, this one always goes on into the children, whatever
        // stopDispatch is.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), animation, insets, stopDispatch);
            }
        }
    }

    /** Starts the animation at the callbacks, within bounds. */
    public static void dispatchBounds(View view, AnimationState animation, InsetsBoundsPair bounds) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            // Children get the same bounds this callback was given.
            callback.startAnimation(animation, bounds);
            // A stopping callback ends the walk here, so its children never see the animation
            // start.
            if (callback.dispatchMode == InsetsCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchBounds(group.getChildAt(i), animation, bounds);
            }
        }
    }

    /** Gives the callbacks a frame's insets; children get what their parent's callback left. */
    public static void dispatchProgress(View view, InsetsCompat insets, List running) {
        InsetsCallback callback = findCallback(view);
        InsetsCompat left = insets;
        if (callback != null) {
            // Children get what this callback returns, so each level can take its share of a frame
            // before passing the rest down.
            left = callback.applyInsets(insets, running);
            if (callback.dispatchMode == InsetsCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchProgress(group.getChildAt(i), left, running);
            }
        }
    }

    /** Ends the animation at the callbacks. */
    public static void dispatchEnd(View view, AnimationState animation) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            // This stops at the same dispatchMode check as start and progress, so the callbacks
            // that started the animation are the ones told it ended.
            callback.onAnimationEnd(animation);
            if (callback.dispatchMode == InsetsCallback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchEnd(group.getChildAt(i), animation);
            }
        }
    }
}
