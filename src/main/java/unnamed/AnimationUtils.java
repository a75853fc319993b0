package unnamed;

import android.animation.ValueAnimator;
import kotlin.coroutines.CoroutineContext;

/** Timing helpers of frame-driven animations. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * How much slower animations run in this context: the device's animator duration scale (the
     * developer setting; 0 turns animations off, so they jump to their targets).
     */
    public static float durationScale(CoroutineContext context) {
        float scale = ValueAnimator.getDurationScale();
        // A negative scale counts as 1 (normal speed). 0 is kept, so callers must handle
        // animations of zero length.
        return scale >= 0.0f ? scale : 1.0f;
    }
}
