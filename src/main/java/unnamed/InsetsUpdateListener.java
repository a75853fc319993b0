package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

/**
 * A frame of an emulated insets animation (below API 30): the animation's fraction follows the
 * animator, and the callbacks get the target insets with the animated types' system window insets
 * moved back towards the start by what remains of the animation.
 */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState animation;
    public final InsetsCompat target;
    public final InsetsCompat start;
    public final int typeMask;
    public final View view;

    public InsetsUpdateListener(AnimationState animation, InsetsCompat target, InsetsCompat start, int typeMask, View view) {
        this.animation = animation;
        this.target = target;
        this.start = start;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        animation.platformAnimation.setFraction(animator.getAnimatedFraction());
        // The interpolated progress is used, so the frames follow the animation's curve rather
        // than the linear fraction.
        float remaining = 1.0f - animation.platformAnimation.getInterpolatedProgress();
        EdgeInsets to = target.impl.getInsets(typeMask);
        EdgeInsets from = start.impl.getInsets(typeMask);
        WindowInsets insets = target.platform;
        // Example: keyboard from 0 to 800 at the bottom with remaining 0.25 gives bottom 800 - 200
        // = 600; a side never goes below 0.
        WindowInsets frame = insets.replaceSystemWindowInsets(
                Math.max(0, insets.getSystemWindowInsetLeft() - (int) ((to.left - from.left) * remaining)),
                Math.max(0, insets.getSystemWindowInsetTop() - (int) ((to.top - from.top) * remaining)),
                Math.max(0, insets.getSystemWindowInsetRight() - (int) ((to.right - from.right) * remaining)),
                Math.max(0, insets.getSystemWindowInsetBottom() - (int) ((to.bottom - from.bottom) * remaining)));
        // Recorded for this frame so InsetsImpl can tell the types apart in it below API 30, as it
        // does for dispatched insets.
        LegacyInsets.record(frame, view);
        InsetsAnimations.dispatchProgress(view, InsetsCompat.wrap(frame, view), Collections.singletonList(animation));
    }
}
