package unnamed;

import android.view.View;
import java.util.List;

/**
 * The window's insets as a host view's composition sees them. The host view installs it as its
 * insets listener (through a WindowInsetsApplier) and as its insets-animation callback; it keeps
 * the system bars' insets (status, navigation and caption bars, in pixels) in a state, so what
 * reads them composes again when they change. While an insets animation runs the state follows
 * its frames, and insets dispatched meanwhile are applied at its end. The composition reaches the
 * holder of its host through LOCAL.
 */
public final class WindowInsetsHolder extends InsetsCallback implements InsetsListener {
    /** The host's holder; outside a host there is none, and no insets. */
    public static final StaticLocal LOCAL = new StaticLocal(() -> null);
    /** Status bars, navigation bars and caption bar (the app's type bits). */
    private static final int SYSTEM_BARS = 1 | 2 | 4;

    /**
     * Holds NONE until the first dispatch, so the first composition lays out with no insets.
     */
    public final MutableState systemBars = SnapshotStates.mutableStateOf(WindowInsetsSpec.NONE);
    private boolean animating;
    private InsetsCompat deferred;

    public WindowInsetsHolder() {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
    }

    /** The system bars' insets of the composition's host (read as state). */
    public static WindowInsetsSpec systemBars(Composer composer) {
        WindowInsetsHolder holder = (WindowInsetsHolder) composer.consume(LOCAL);
        return holder != null ? (WindowInsetsSpec) holder.systemBars.getValue() : WindowInsetsSpec.NONE;
    }

    @Override
    public InsetsCompat onApply(View view, InsetsCompat insets) {
        // While an animation runs, only the latest dispatch is kept; the animation's frames drive
        // the state until its end applies it.
        if (animating) {
            deferred = insets;
        } else {
            update(insets);
        }
        return insets;
    }

    @Override
    public void onAnimationPrepare() {
        animating = true;
    }

    @Override
    public InsetsBoundsPair startAnimation(AnimationState animation, InsetsBoundsPair bounds) {
        return bounds;
    }

    @Override
    public InsetsCompat applyInsets(InsetsCompat insets, List runningAnimations) {
        // Each frame of a running animation sets the state, so content follows the bars as they
        // move.
        update(insets);
        return insets;
    }

    @Override
    public void onAnimationEnd(AnimationState animation) {
        animating = false;
        // The insets dispatched during the animation are applied last, so the state ends at their
        // value rather than the last frame's.
        if (deferred != null) {
            update(deferred);
            deferred = null;
        }
    }

    private void update(InsetsCompat insets) {
        EdgeInsets bars = insets.impl.getInsets(SYSTEM_BARS);
        WindowInsetsSpec next = new WindowInsetsSpec(bars.left, bars.top, bars.right, bars.bottom);
        // Writes only on a change, so an equal dispatch leaves the state untouched.
        if (!next.equals(systemBars.getValue())) {
            systemBars.setValue(next);
        }
    }
}
