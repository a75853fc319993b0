package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A transition between states of a value: d holds the target state, f() the current one. Its
 * animations (TransitionAnimationState) each move one animated value towards the value it has for the target state;
 * they advance together on the recomposer's frames, and once all are done the current state
 * becomes the target. Every state is snapshot state, so content reading them recomposes.
 * Made from a transition state (a, MutableTransitionState), it writes the state it arrives at there too.
 */
public class Transition implements RememberObserver {
    public final String label;
    /** The state holder this transition is driven from; its current state is this transition's. */
    public final MutableTransitionState a;
    /** The state the transition is going to. */
    public final MutableState d;
    private final MutableState currentState;
    private final MutableState segmentState;
    private final List<TransitionAnimationState> animations = new ArrayList<>();
    private boolean awaitingFrame;
    private boolean forgotten;
    /**
     * Kept in a field so cancelFrameAwait receives the same instance that awaitFrame was given.
     */
    private final Function1<Object, Object> onFrame = time -> {
        frame((Long) time);
        return Unit.INSTANCE;
    };

    public Transition(Object initialState, String label) {
        this(new MutableTransitionState(initialState), label);
    }

    /** A transition from the state holder's current state; animateTo its target to follow it. */
    public Transition(MutableTransitionState state, String label) {
        // A new transition starts settled: the target, the current state and the segment all equal
        // the holder's current state.
        Object initialState = state.f();
        this.label = label;
        this.a = state;
        this.d = SnapshotStates.mutableStateOf(initialState);
        // Shares the holder's current-state object, so arriving at a state updates the holder too.
        this.currentState = state.currentState;
        this.segmentState = SnapshotStates.mutableStateOf(new TransitionSegment(initialState, initialState));
    }

    /** The state the transition is in (until it reaches the target). */
    public Object f() {
        return currentState.getValue();
    }

    public Object getTargetState() {
        return d.getValue();
    }

    /** The pair of states being moved between. */
    public TransitionSegment getSegment() {
        return (TransitionSegment) segmentState.getValue();
    }

    /** Whether the transition is being seeked (held at a fraction): never, it only runs. */
    public boolean g() {
        return false;
    }

    public boolean isRunning() {
        return !PathUtils.areEqual(currentState.getValue(), d.getValue());
    }

    /** Starts moving to target (from the state the transition is in now). */
    public void animateTo(Object target) {
        // Asking for the same target again is ignored, so running animations are not restarted.
        if (PathUtils.areEqual(target, d.getValue())) {
            return;
        }
        // The segment starts wherever the transition is now, even part way through an earlier
        // segment.
        segmentState.setValue(new TransitionSegment(currentState.getValue(), target));
        d.setValue(target);
        // No frames come outside composition, so the transition jumps straight to the target.
        if (forgotten) {
            currentState.setValue(target);
            return;
        }
        requestFrame();
    }

    /** Called by an animation of this transition when its target changed and it wants frames. */
    void onAnimationRestarted(TransitionAnimationState animation) {
        // An animation is listed only once, however often it restarts.
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
        requestFrame();
    }

    public void removeAnimation(TransitionAnimationState animation) {
        animations.remove(animation);
    }

    private void requestFrame() {
        // At most one pending frame request, and none while forgotten.
        if (!awaitingFrame && !forgotten) {
            awaitingFrame = true;
            Recomposer.getMain().awaitFrame(onFrame);
        }
    }

    private void frame(long frameNanos) {
        awaitingFrame = false;
        if (forgotten) {
            return;
        }
        boolean finished = true;
        // Iterates over a copy so the list can change while the animations advance.
        for (TransitionAnimationState animation : new ArrayList<>(animations)) {
            animation.advance(frameNanos);
            finished &= animation.isFinished();
        }
        // The current state moves to the target only when every animation is done; otherwise
        // another frame is requested.
        if (finished) {
            Object target = d.getValue();
            if (!PathUtils.areEqual(currentState.getValue(), target)) {
                currentState.setValue(target);
                segmentState.setValue(new TransitionSegment(target, target));
            }
        } else {
            requestFrame();
        }
    }

    @Override
    public void onRemembered() {
        forgotten = false;
        // Re-entering part way through resumes frames; a settled transition needs none.
        if (isRunning()) {
            requestFrame();
        }
    }

    /** Leaving the composition ends the transition at its target and withdraws the frame request. */
    @Override
    public void onForgotten() {
        forgotten = true;
        if (awaitingFrame) {
            awaitingFrame = false;
            Recomposer.getMain().cancelFrameAwait(onFrame);
        }
        currentState.setValue(d.getValue());
    }

    @Override
    public String toString() {
        return "Transition(" + label + ": " + f() + " -> " + d.getValue() + ")";
    }
}
