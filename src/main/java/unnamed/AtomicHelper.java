package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Statics of the shrunk screens under one name: c a box with a content alignment, b the effect that
 * shows a one-shot message in a snackbar host, V the count overflow error, R a transition driven by
 * a transition state and v one animated value of a transition.
 */
public abstract class AtomicHelper {
    protected AtomicHelper() {
    }

    /** A future's compare-and-set steps: a waiter's next and thread, and swaps of its listeners, value and waiters. */
    public abstract void P(s0 waiter, s0 next);

    public abstract void Q(s0 waiter, Thread thread);

    public abstract boolean q(t0 future, p0 expect);

    public abstract boolean r(t0 future, Object expect, Object update);

    public abstract boolean s(t0 future, s0 expect, s0 update);

    /**
     * Box(modifier, contentAlignment, propagateMinConstraints, content); bit 4 of defaults leaves
     * propagateMinConstraints false. content is a box-scoped block (scope, composer, changed).
     */
    public static void c(Modifier modifier, Alignment alignment, Object content, Composer composer, int changed,
            int defaults) {
        kotlin.jvm.functions.Function3 scoped = (kotlin.jvm.functions.Function3) content;
        // Box's content takes (composer, changed); the scope argument is always null here.
        Function2 boxed = (c, flags) -> scoped.invoke(null, c, flags);
        // propagateMinConstraints is always false, whatever defaults holds.
        BoxLayout.box(modifier, alignment, false, boxed, composer);
    }

    /**
     * Shows message (when there is one) in host once per message and, once it is gone, runs onShown
     * so the owner drops it; the message's text is resolved against the composition's resources.
     */
    public static void b(ErrorMessage message, MessageHostState host, ActionFunction onShown, Composer composer,
            int changed) {
        android.content.res.Resources resources = StringResources.resources(composer);
        Function2 show = (scope, continuation) -> {
            // With no message, nothing is shown and onShown is not run.
            if (message == null) {
                return Unit.INSTANCE;
            }
            Continuation outer = (Continuation) continuation;
            // Runs onShown when a suspended showSnackbar resumes, before the outer caller
            // continues.
            Continuation afterShown = new Continuation() {
                @Override
                public kotlin.coroutines.CoroutineContext getContext() {
                    return outer.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    onShown.invoke();
                    outer.resumeWith(result);
                }
            };
            Object result = host.showSnackbar(message.resolve(resources), afterShown);
            // When showSnackbar returns without suspending, afterShown is never resumed, so
            // onShown runs here instead. Exactly one of the two paths runs it.
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                onShown.invoke();
            }
            return result;
        };
        // Keyed on message, so the block starts again only when the message changes.
        Effects.launchedEffect(message, show, composer);
    }

    /**
     * rememberTransition(state, label): one transition per call site and state, sent on each
     * composition to the state's target (read as snapshot state, so a new target recomposes).
     */
    public static Transition R(MutableTransitionState state, String label, Composer composer, int changed) {
        // A different state object replaces the remembered transition; the same state keeps it
        // across recompositions.
        boolean invalid = composer.changed(state);
        Object remembered = composer.rememberedValue();
        Transition transition;
        // The instanceof check also covers the first composition, when nothing is remembered yet.
        if (invalid || !(remembered instanceof Transition)) {
            transition = new Transition(state, label);
            composer.updateRememberedValue(transition);
        } else {
            transition = (Transition) remembered;
        }
        // Runs on every composition, so a changed target is followed without a new transition.
        transition.animateTo(state.getTargetState());
        return transition;
    }

    /**
     * createTransitionAnimation(transition, initialValue, targetValue, spec, converter): the
     * animated value of this call site, made once per transition at initialValue, then run to
     * targetValue with spec whenever that changes.
     */
    public static TransitionAnimationState v(Transition transition, Object initialValue, Object targetValue, AnimationSpec spec, TwoWayConverter converter,
            Composer composer, int changed) {
        boolean invalid = composer.changed(transition);
        Object remembered = composer.rememberedValue();
        TransitionAnimationState animation;
        if (invalid || !(remembered instanceof TransitionAnimationState)) {
            // The label is the transition's label plus " value"; for example, "fade" gives "fade
            // value".
            animation = new TransitionAnimationState(transition, initialValue, converter, transition.label + " value");
            composer.updateRememberedValue(animation);
        } else {
            animation = (TransitionAnimationState) remembered;
        }
        // Called on every composition, so the newest spec goes with the target.
        animation.updateTargetValue(targetValue, spec);
        return animation;
    }

    /** A count went past Integer.MAX_VALUE. */
    public static void V() {
        // Thrown instead of letting an int count wrap negative.
        throw new ArithmeticException("Count overflow has happened.");
    }
}
