/*
 * Runs once posted to start an emulated insets animation: the view's callbacks and those of its
 * subtree receive the bounds, and only then does the animator begin.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Starts an emulated insets animation: the callbacks get its bounds, then the animator runs. */
public final class InsetsStartRunnable implements Runnable {
    public final View view;
    public final AnimationState animation;
    public final InsetsBoundsPair bounds;
    public final ValueAnimator animator;

    public InsetsStartRunnable(View view, AnimationState animation, InsetsBoundsPair bounds, ValueAnimator animator) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public void run() {
        // Bounds go first so every callback's startAnimation has run before animator.start() can
        // produce any frame update.
        InsetsAnimations.dispatchBounds(view, animation, bounds);
        animator.start();
    }
}
