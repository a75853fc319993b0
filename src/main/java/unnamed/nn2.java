package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A transition between states of a value: d holds the target state, f() the current one. Its
 * animations (jn2) each move one animated value towards the value it has for the target state;
 * they advance together on the recomposer's frames, and once all are done the current state
 * becomes the target. Every state is snapshot state, so content reading them recomposes.
 * Made from a transition state (a, cr), it writes the state it arrives at there too.
 */
public class nn2 implements RememberObserver {
    public final String label;
    /** The state holder this transition is driven from; its current state is this transition's. */
    public final cr a;
    /** The state the transition is going to. */
    public final MutableState d;
    private final MutableState currentState;
    private final MutableState segmentState;
    private final List<jn2> animations = new ArrayList<>();
    private boolean awaitingFrame;
    private boolean forgotten;
    private final Function1<Object, Object> onFrame = time -> {
        frame((Long) time);
        return Unit.INSTANCE;
    };

    public nn2(Object initialState, String label) {
        this(new cr(initialState), label);
    }

    /** A transition from the state holder's current state; animateTo its target to follow it. */
    public nn2(cr state, String label) {
        Object initialState = state.f();
        this.label = label;
        this.a = state;
        this.d = SnapshotStates.mutableStateOf(initialState);
        this.currentState = state.currentState;
        this.segmentState = SnapshotStates.mutableStateOf(new hn2(initialState, initialState));
    }

    /** The state the transition is in (until it reaches the target). */
    public Object f() {
        return currentState.getValue();
    }

    public Object getTargetState() {
        return d.getValue();
    }

    /** The pair of states being moved between. */
    public hn2 getSegment() {
        return (hn2) segmentState.getValue();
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
        if (PathUtils.areEqual(target, d.getValue())) {
            return;
        }
        segmentState.setValue(new hn2(currentState.getValue(), target));
        d.setValue(target);
        if (forgotten) {
            currentState.setValue(target);
            return;
        }
        requestFrame();
    }

    /** Called by an animation of this transition when its target changed and it wants frames. */
    void onAnimationRestarted(jn2 animation) {
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
        requestFrame();
    }

    public void removeAnimation(jn2 animation) {
        animations.remove(animation);
    }

    private void requestFrame() {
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
        for (jn2 animation : new ArrayList<>(animations)) {
            animation.advance(frameNanos);
            finished &= animation.isFinished();
        }
        if (finished) {
            Object target = d.getValue();
            if (!PathUtils.areEqual(currentState.getValue(), target)) {
                currentState.setValue(target);
                segmentState.setValue(new hn2(target, target));
            }
        } else {
            requestFrame();
        }
    }

    @Override
    public void onRemembered() {
        forgotten = false;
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
