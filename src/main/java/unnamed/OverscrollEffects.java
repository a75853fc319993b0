/*
 * Builds Android edge-glow effects for a scrolling area, all tinted with one color and sized from
 * a packed size value. Each getter builds its effect on first call through createEffect and caches
 * it in a field, so later changes to size do not resize effects already made. The static helpers
 * tell whether an effect is still animating and, on API 31 and above, whether it still has stretch
 * distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollEffects {
    public final Context context;
    public final int color;
    /**
     * Two ints packed into one long, one in the high 32 bits and one in the low 32 bits; while it
     * is zero, new effects get no setSize call.
     */
    public long size;
    public EdgeEffect startVertical;
    public EdgeEffect endVertical;
    public EdgeEffect startHorizontal;
    public EdgeEffect endHorizontal;
    public EdgeEffect startVerticalPull;
    public EdgeEffect endVerticalPull;
    public EdgeEffect startHorizontalPull;
    public EdgeEffect endHorizontalPull;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    /**
     * Null counts as inactive.
     */
    public static final boolean isActive(EdgeEffect edgeEffect) {
        return edgeEffect != null && !edgeEffect.isFinished();
    }

    public static final boolean hasDistance(EdgeEffect edgeEffect) {
        boolean z = false;
        if (edgeEffect != null) {
            // Below API 31 the distance is taken as 0, so this always returns false there.
            if (!((Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f) == 0.0f)) {
                z = true;
            }
        }
        return z;
    }

    public final EdgeEffect createEffect(ScrollAxis orientation) {
        EdgeEffect edgeEffect;
        // API 31 and above get the platform effect; older versions get ScaledEdgeEffect.
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = EdgeEffectApi31.create(this.context);
        } else {
            edgeEffect = new ScaledEdgeEffect(this.context);
        }
        edgeEffect.setColor(this.color);
        if (!IntSizes.sizeEquals(this.size, 0L)) {
            long j = this.size;
            if (orientation == ScrollAxis.Vertical) {
                // Vertical effects take (high, low) and horizontal ones swap them: high 1080 and
                // low 1920 gives setSize(1080, 1920) vertically and setSize(1920, 1080)
                // horizontally.
                edgeEffect.setSize((int) (j >> 32), (int) (j & 4294967295L));
            } else {
                edgeEffect.setSize((int) (j & 4294967295L), (int) (j >> 32));
            }
        }
        return edgeEffect;
    }

    public final EdgeEffect getEndVertical() {
        EdgeEffect endVertical = this.endVertical;
        if (endVertical == null) {
            endVertical = createEffect(ScrollAxis.Vertical);
            this.endVertical = endVertical;
        }
        return endVertical;
    }

    public final EdgeEffect getStartHorizontal() {
        EdgeEffect startHorizontal = this.startHorizontal;
        if (startHorizontal == null) {
            startHorizontal = createEffect(ScrollAxis.Horizontal);
            this.startHorizontal = startHorizontal;
        }
        return startHorizontal;
    }

    public final EdgeEffect getEndHorizontal() {
        EdgeEffect endHorizontal = this.endHorizontal;
        if (endHorizontal == null) {
            endHorizontal = createEffect(ScrollAxis.Horizontal);
            this.endHorizontal = endHorizontal;
        }
        return endHorizontal;
    }

    public final EdgeEffect getStartVertical() {
        EdgeEffect startVertical = this.startVertical;
        if (startVertical == null) {
            startVertical = createEffect(ScrollAxis.Vertical);
            this.startVertical = startVertical;
        }
        return startVertical;
    }
}
