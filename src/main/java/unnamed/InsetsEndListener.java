package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The end of an emulated insets animation: the fraction is complete and the callbacks are told. */
public final class InsetsEndListener extends AnimatorListenerAdapter {
    public final AnimationState animation;
    public final View view;

    public InsetsEndListener(AnimationState animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The fraction is set to 1 first so callbacks reading progress in onAnimationEnd see it
        // complete, also when the animator was cancelled.
        animation.platformAnimation.setFraction(1.0f);
        InsetsAnimations.dispatchEnd(view, animation);
    }
}
