package unnamed;

import android.view.animation.Interpolator;

/**
 * One animation of window insets as the insets callbacks see it: platformAnimation holds the
 * types it moves, its interpolator, duration and progress (taken from the platform's animation
 * from API 30, driven by the emulation below it).
 */
public final class AnimationState {
    public PlatformInsetsAnimation platformAnimation;

    public AnimationState(int typeMask, Interpolator interpolator, long durationMillis) {
        // Each state builds its own PlatformInsetsAnimation from the three values.
        this.platformAnimation = new PlatformInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
