/*
 * Extends the platform EdgeEffect with a pendingPull value and the display density taken at
 * construction. Every pull, release and absorb resets pendingPull to zero before the platform
 * handling runs.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    public float pendingPull;
    public final float density;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // Density is read once from the context's display metrics; the factor 1.0 leaves it
        // unchanged.
        this.density = context.getResources().getDisplayMetrics().density * 1.0f;
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int velocity) {
        pendingPull = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance, float displacement) {
        pendingPull = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        pendingPull = 0.0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance) {
        pendingPull = 0.0f;
        super.onPull(deltaDistance);
    }
}
