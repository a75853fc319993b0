package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * The progress of an insets animation: types (priority), interpolator, duration and fraction.
 * With a platform animation (API 30 and up) they are the platform's and a new fraction is passed
 * on to it; without one (the emulation below API 30) they are kept here.
 */
public final class PlatformInsetsAnimation extends InterpolatedAnimationValue {
    /** The platform's animation, or null in the emulation. */
    public final WindowInsetsAnimation platform;

    public PlatformInsetsAnimation(WindowInsetsAnimation platform) {
        // Type mask, interpolator and duration are read from the platform animation once, here.
        super(platform.getTypeMask(), platform.getInterpolator(), platform.getDurationMillis());
        this.platform = platform;
        // The starting fraction comes from the platform, not from zero.
        this.progress = platform.getFraction();
    }

    public PlatformInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
        this.platform = null;
    }

    public void setFraction(float fraction) {
        // Stored here first, then passed on, so the platform's fraction matches the one kept here.
        setProgress(fraction);
        if (platform != null) {
            platform.setFraction(fraction);
        }
    }

    @Override
    public float getWeight() {
        // With a platform animation the weight is its alpha; the emulation uses its own value.
        return platform != null ? platform.getAlpha() : super.getWeight();
    }
}
