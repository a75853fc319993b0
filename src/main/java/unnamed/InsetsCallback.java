package unnamed;

import java.util.List;

/**
 * Receives the animations of the window's insets, however the platform runs them (its own
 * callbacks from API 30, an emulation below): onAnimationPrepare before the new layout,
 * startAnimation with the bounds the insets move between (it may narrow them), applyInsets with
 * the insets of each frame and the running animations, onAnimationEnd at the end. dispatchMode
 * says whether an animation goes on to the view's children (DISPATCH_MODE_CONTINUE_ON_SUBTREE) or
 * stops here (DISPATCH_MODE_STOP). lastInsets are the insets an animation was last prepared for:
 * the emulation does not treat them as a new change.
 */
public abstract class InsetsCallback {
    /**
     * These equal the platform callback's DISPATCH_MODE_STOP and DISPATCH_MODE_CONTINUE_ON_SUBTREE
     * values.
     */
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    /**
     * Final, so every step of one animation stops at the same callbacks.
     */
    public final int dispatchMode;
    public InsetsCompat lastInsets;

    protected InsetsCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public abstract void onAnimationPrepare();

    /**
     * Returns the bounds this callback animates within, no wider than bounds.
     */
    public abstract InsetsBoundsPair startAnimation(AnimationState animation, InsetsBoundsPair bounds);

    /** The insets of a frame; returns what is left of them for the children. */
    public abstract InsetsCompat applyInsets(InsetsCompat insets, List runningAnimations);

    public abstract void onAnimationEnd(AnimationState animation);
}
