/*
 * Base holder for an animation's priority, interpolator and duration plus a mutable progress
 * value.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedAnimationValue {
    public float progress;
    public final int priority;
    public final Interpolator interpolator;
    public final long duration;

    public InterpolatedAnimationValue(int priority, Interpolator interpolator, long duration) {
        this.priority = priority;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * Weight is fixed at 1 unless a subclass overrides it.
     */
    public float getWeight() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Without an interpolator the raw value is returned, e.g. progress 0.5 gives 0.5.
     */
    public float getInterpolatedProgress() {
        if (this.interpolator != null) {
            return this.interpolator.getInterpolation(this.progress);
        }
        return this.progress;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
