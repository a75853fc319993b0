/*
 * Forwards window-insets animation events from the platform to an InsetsCallback host. Platform
 * animations, insets and bounds are converted into the library's own wrapper types. Each of
 * onPrepare, onStart, onProgress and onEnd looks up the cached state or creates it, so the host
 * gets the same object across calls until onEnd drops it. onProgress refills one reused list,
 * shown to the host read-only, with the states of the running animations.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Bridges platform insets-animation callbacks to InsetsCallback. It keeps one AnimationState per
 * platform animation for the animation's whole lifetime.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Keyed by the platform animation object; an entry lives from its first callback until onEnd.
     */
    public final HashMap stateByAnimation;
    /**
     * Read-only view of mutableAnimations; the host gets the same view on every progress call, and
     * its contents change between calls.
     */
    public List activeAnimations;
    public final InsetsCallback host;
    public ArrayList mutableAnimations;

    public InsetsAnimationCallback(InsetsCallback insetsController) {
        // The host's dispatchMode tells the platform whether to keep dispatching these events to
        // child views after this callback.
        super(insetsController.dispatchMode);
        this.stateByAnimation = new HashMap();
        this.host = insetsController;
    }

    public final AnimationState getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap map = this.stateByAnimation;
        AnimationState animationState = (AnimationState) map.get(windowInsetsAnimation);
        if (animationState != null) {
            return animationState;
        }
        AnimationState animationState2 = new AnimationState(0, null, 0L);
        // The platform wrapper is attached only on API level 30 and later; onProgress relies on it
        // to carry the fraction.
        if (Build.VERSION.SDK_INT >= 30) {
            animationState2.platformAnimation = new PlatformInsetsAnimation(windowInsetsAnimation);
        }
        map.put(windowInsetsAnimation, animationState2);
        return animationState2;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // The host gets the state before its entry is removed; an onEnd for an animation not seen
        // before makes a new state just for this call.
        this.host.onAnimationEnd(getOrCreateState(windowInsetsAnimation));
        this.stateByAnimation.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateState(windowInsetsAnimation);
        this.host.onAnimationPrepare();
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        // The list is created once, sized to the first batch, then cleared and refilled on each
        // progress call instead of being allocated again.
        if (this.mutableAnimations == null) {
            ArrayList arrayList = new ArrayList(list.size());
            this.mutableAnimations = arrayList;
            this.activeAnimations = Collections.unmodifiableList(arrayList);
        } else {
            this.mutableAnimations.clear();
        }
        // Walks the platform list from last to first, so the host sees the animations in reverse
        // platform order; each state's fraction is refreshed before it is added.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            AnimationState orCreateState = getOrCreateState(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            orCreateState.platformAnimation.setFraction(fraction);
            this.mutableAnimations.add(orCreateState);
        }
        InsetsCompat windowInsetsCompatWrap = InsetsCompat.wrap(windowInsets, null);
        List list2 = this.activeAnimations;
        // The host returns the insets to use, which are unwrapped back into platform WindowInsets.
        return this.host.applyInsets(windowInsetsCompatWrap, list2).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        AnimationState orCreateState = getOrCreateState(windowInsetsAnimation);
        InsetsBoundsPair insetsBoundsPair = new InsetsBoundsPair(bounds);
        // The host may replace the bounds; getClass throws if it returns null.
        InsetsBoundsPair startedBounds = this.host.startAnimation(orCreateState, insetsBoundsPair);
        startedBounds.getClass();
        return startedBounds.toPlatform();
    }
}
