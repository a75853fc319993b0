/*
 * Listens for window insets on a view and, when the insets of a laid-out view change, works out
 * which inset type bits grew or shrank and sets up a ValueAnimator between the previous and new
 * insets. lastWindowInsets is the state shared between calls: each call compares against it and
 * most paths replace it with the incoming insets. Start, update and end go through
 * InsetsAnimations.dispatchStart, InsetsUpdateListener, InsetsEndListener and a pre-draw hook.
 * Each path returns the insets untouched when the view carries the tag_on_apply_window_listener
 * tag, and the view's own onApplyWindowInsets result otherwise.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.zapret2.app.R;

import java.util.Objects;

public final class InsetsAnimationListener
    implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback listener;
    public InsetsCompat lastWindowInsets;

    /**
     * Seeds lastWindowInsets with a copy of the view's root insets, or null when there are none
     * yet, so the first change has something to compare against.
     */
    public InsetsAnimationListener(View view, InsetsCallback listener) {
        this.listener = listener;
        int flags = WindowInsetsHelper.DEFAULT_FLAGS;

        InsetsCompat currentState = ViewInsets.getRootInsets(view);
        InsetsCompat copiedState;
        if (currentState != null) {
            int sdk = Build.VERSION.SDK_INT;
            copiedState = InsetsCompat.copyOf(currentState);
        } else {
            copiedState = null;
        }
        this.lastWindowInsets = copiedState;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Before the view has been laid out the insets are only recorded, so no animation starts
        // and later calls have a baseline.
        if (!view.isLaidOut()) {
            this.lastWindowInsets = InsetsCompat.wrap(insets, view);
            return view.getTag(R.id.tag_on_apply_window_listener) != null
                    ? insets
                    : view.onApplyWindowInsets(insets);
        }

        InsetsCompat curWindowInsets = InsetsCompat.wrap(insets, view);
        InsetsImpl nextInsets = curWindowInsets.impl;
        InsetsCompat prevWindowInsets = this.lastWindowInsets;

        // With no baseline, root insets are tried; if those are missing too, the current insets
        // become the baseline and the call returns without animating.
        if (prevWindowInsets == null) {
            int flags = WindowInsetsHelper.DEFAULT_FLAGS;

            prevWindowInsets = ViewInsets.getRootInsets(
                    view);
            this.lastWindowInsets = prevWindowInsets;
        }

        if (prevWindowInsets == null) {
            this.lastWindowInsets = curWindowInsets;
        }

        if (prevWindowInsets == null) {
            return view.getTag(R.id.tag_on_apply_window_listener) == null ?
                    view.onApplyWindowInsets(insets) : insets;
        }

        // When a callback found on the view has already seen exactly these insets, the whole
        // comparison is skipped and lastWindowInsets is left unchanged.
        InsetsCallback savedListener = InsetsAnimations.findCallback(view);
        boolean hasListener = savedListener == null;
        boolean savedListenerEnabled = !hasListener &&
                Objects.equals(savedListener.lastInsets, curWindowInsets);
        boolean savedListenerDisabled = !savedListenerEnabled;

        if (savedListenerDisabled) {
            int insetTypesAdded = 0;
            int insetTypesRemoved = 0;

            // Checks each single-bit type 1, 2, 4 up to 512 and stops before 1024. A type counts
            // as added when some side grew and none shrank, and as removed when some side shrank
            // and none grew; mixed or unchanged types land in neither set. Bottom going from 0 to
            // 300 with other sides equal marks the type added, while left 10 to 0 together with
            // bottom 0 to 20 marks nothing.
            int type = 1;
            do {
                EdgeInsets p = nextInsets.getInsets(type);
                EdgeInsets p2 = prevWindowInsets.impl.getInsets(type);

                int curLeft = p.left;
                int curRight = p.right;
                int curTop = p.top;
                int curBottom = p.bottom;

                int prevLeft = p2.left;
                int prevRight = p2.right;
                int prevTop = p2.top;
                int prevBottom = p2.bottom;

                boolean isInsetT = curLeft > prevLeft || curTop > prevTop || curRight > prevRight || curBottom > prevBottom;
                boolean wasInsetT = curLeft < prevLeft || curTop < prevTop || curRight < prevRight || curBottom < prevBottom;

                if (isInsetT != wasInsetT) {
                    if (isInsetT) {
                        insetTypesAdded = insetTypesAdded | type;
                    } else {
                        insetTypesRemoved = insetTypesRemoved | type;
                    }
                }

                type <<= 1;
            } while (type < 1024);

            int allChangedInsetTypes = insetTypesAdded | insetTypesRemoved;

            boolean noAnimation = allChangedInsetTypes == 0;
            boolean hasAnimation = !noAnimation;

            if (hasAnimation) {
                // endInsets is the previous baseline, not the new insets; lastWindowInsets is
                // overwritten only further down.
                InsetsCompat endInsets = this.lastWindowInsets;

                // Bit 8 is checked first, added before removed, and picks the Ime interpolators;
                // otherwise the mask 519 (bits 1, 2, 4 and 512) picks the System ones; with none
                // of these bits changed the interpolator is null.
                Interpolator interpolator = (insetTypesAdded & 8) == 0 ?
                         ((insetTypesRemoved & 8) == 0 ?
                            (insetTypesAdded & 519) == 0 ?
                                    (insetTypesRemoved & 519) == 0 ?
                                            null : InsetsAnimations.removedSystemInterpolator :
                            InsetsAnimations.addedSystemInterpolator :
                        InsetsAnimations.removedImeInterpolator) :
                        InsetsAnimations.addedImeInterpolator;

                // Any change in bit 8 makes the animation 160 ms; all other changes use 250 ms.
                long durationMillis = (allChangedInsetTypes & 8) == 0 ? 250L : 160L;

                AnimationState controller = new AnimationState(allChangedInsetTypes, interpolator, durationMillis);
                controller.platformAnimation.setFraction(0.0f);

                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f).setDuration(controller.platformAnimation.getDuration());

                EdgeInsets curInsets = nextInsets.getInsets(allChangedInsetTypes);
                EdgeInsets oldInsets = endInsets.impl.getInsets(allChangedInsetTypes);
                // Bounds cover only the changed types and are taken per side: lower holds the
                // smaller and upper the larger of old and new, so bottom 0 going to 300 gives
                // lower 0 and upper 300 on that side.
                EdgeInsets lowerBound = EdgeInsets.of(
                        Math.min(curInsets.left, oldInsets.left),
                        Math.min(curInsets.top, oldInsets.top),
                        Math.min(curInsets.right, oldInsets.right),
                        Math.min(curInsets.bottom, oldInsets.bottom));
                EdgeInsets upperBound = EdgeInsets.of(
                        Math.max(curInsets.left, oldInsets.left),
                        Math.max(curInsets.top, oldInsets.top),
                        Math.max(curInsets.right, oldInsets.right),
                        Math.max(curInsets.bottom, oldInsets.bottom));
                InsetsBoundsPair bc = new InsetsBoundsPair(lowerBound, upperBound);

                InsetsAnimations.dispatchStart(
                        view,
                        controller,
                        curWindowInsets,
                        false);

                animator.addUpdateListener(new InsetsUpdateListener(
                        controller,
                        curWindowInsets,
                        endInsets,
                        allChangedInsetTypes,
                        view));

                animator.addListener(new InsetsEndListener(
                        controller,
                        view));

                // The animator is not started in this method; it travels with the controller and
                // bounds inside the runnable, which is held by a PreDrawHook registered as both
                // pre-draw and attach-state listener.
                InsetsStartRunnable bd = new InsetsStartRunnable(view, controller, bc, animator);
                PreDrawHook px = new PreDrawHook(view, bd);
                view.getViewTreeObserver().addOnPreDrawListener(px);
                view.addOnAttachStateChangeListener(px);

                // The animated and the unchanged paths both store the incoming insets so the next
                // call compares against them.
                this.lastWindowInsets = curWindowInsets;
                return view.getTag(R.id.tag_on_apply_window_listener) == null ?
                        view.onApplyWindowInsets(insets) : insets;
            } else {
                this.lastWindowInsets = curWindowInsets;
                return view.getTag(R.id.tag_on_apply_window_listener) == null ?
                        view.onApplyWindowInsets(insets) : insets;
            }
        } else {
            return view.getTag(R.id.tag_on_apply_window_listener) == null ?
                    view.onApplyWindowInsets(insets) : insets;
        }
    }
}
