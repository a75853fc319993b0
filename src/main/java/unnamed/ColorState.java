package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The state of a value that animates towards its latest target on the recomposer's frame clock:
 * what animate (animateValueAsState) and animateColor hand back. getValue is snapshot state, so
 * content reading it recomposes on each frame the value moves. A new target starts a run from the
 * current value and velocity; the run asks for frames until it is over or the state is forgotten.
 */
public final class ColorState implements RememberObserver {
    public final TwoWayConverter converter;
    public final String label;
    private final MutableState valueState;
    private Object targetValue;
    private TargetAnimation animation;
    private AnimationVector velocity;
    /**
     * Long.MIN_VALUE means the current run has not seen a frame yet.
     */
    private long startNanos = Long.MIN_VALUE;
    /**
     * Keeps at most one frame request outstanding; requestFrame asks only while this is false.
     */
    private boolean awaitingFrame;
    private boolean forgotten;
    /**
     * Built once and kept, so cancelFrameAwait receives the very object that was passed to
     * awaitFrame.
     */
    private final Function1<Object, Object> onFrame = time -> {
        frame((Long) time);
        return Unit.INSTANCE;
    };

    public ColorState(Object initialValue, TwoWayConverter converter, String label) {
        this.converter = converter;
        this.label = label;
        this.valueState = SnapshotStates.mutableStateOf(initialValue);
        this.targetValue = initialValue;
        // Starts at rest; snapTo and the end of a run reset the velocity the same way.
        this.velocity = converter.toVectorOf(initialValue).newVector();
    }

    /** The value of this frame. */
    public Object getValue() {
        return valueState.getValue();
    }

    public Object getTargetValue() {
        return targetValue;
    }

    /** Whether a run is still moving the value. */
    public boolean isRunning() {
        return animation != null;
    }

    /**
     * Moves towards target with spec from where the value is now, keeping its velocity; a target
     * equal to the current one changes nothing.
     */
    public void animateTo(Object target, AnimationSpec spec) {
        // Compared with equals, null-safe, so re-sending the same target neither restarts nor
        // disturbs a run.
        if (target == null ? targetValue == null : target.equals(targetValue)) {
            return;
        }
        targetValue = target;
        // No frames arrive while forgotten, so the value jumps straight to the target.
        if (forgotten) {
            valueState.setValue(target);
            return;
        }
        // Starting from the current value and velocity lets a target changed mid-run carry on
        // without a jump in speed.
        animation = new TargetAnimation(spec, converter, valueState.getValue(), target, velocity);
        // Reset so that play time counts from this run's first frame, not from the previous run's.
        startNanos = Long.MIN_VALUE;
        requestFrame();
    }

    /** Jumps to target at rest, ending any run. */
    public void snapTo(Object target) {
        targetValue = target;
        animation = null;
        velocity = velocity.newVector();
        valueState.setValue(target);
    }

    private void requestFrame() {
        if (!awaitingFrame) {
            awaitingFrame = true;
            Recomposer.getMain().awaitFrame(onFrame);
        }
    }

    /** One frame's step of the run: the value at the play time since the run's first frame. */
    private void frame(long frameNanos) {
        // Cleared first so that requestFrame below can ask for the next frame.
        awaitingFrame = false;
        TargetAnimation run = animation;
        // A frame that arrives after snapTo or onForgotten does nothing.
        if (run == null || forgotten) {
            return;
        }
        if (startNanos == Long.MIN_VALUE) {
            startNanos = frameNanos;
        }
        // Example: the first frame at 1,000,000 ns sets the start, and a frame at 17,000,000 ns
        // gives a play time of 16 ms.
        long playTime = frameNanos - startNanos;
        valueState.setValue(run.valueAt(playTime));
        velocity = run.velocityVectorAt(playTime);
        if (run.isFinishedAt(playTime)) {
            animation = null;
            velocity = velocity.newVector();
        } else {
            requestFrame();
        }
    }

    @Override
    public void onRemembered() {
        // Resumes a run still pending; requestFrame does nothing if a request is already
        // outstanding.
        forgotten = false;
        if (animation != null) {
            requestFrame();
        }
    }

    /** Leaving the composition ends the run where it is and withdraws the frame request. */
    @Override
    public void onForgotten() {
        forgotten = true;
        animation = null;
        if (awaitingFrame) {
            awaitingFrame = false;
            Recomposer.getMain().cancelFrameAwait(onFrame);
        }
    }

    @Override
    public String toString() {
        return "ColorState(" + label + ": " + getValue() + " -> " + targetValue + ")";
    }
}
