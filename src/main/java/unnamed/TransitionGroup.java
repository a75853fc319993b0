package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An infinite transition: a group of animations (TransitionAnimation) that run on the same frame
 * clock from one start time. startTime is Long.MIN_VALUE until the first frame; running tells
 * whether any animation has not finished; refreshing is set when an animation was added or got new
 * values, so the frame loop picks it up. While it is remembered by a composition, it asks the
 * recomposer for frames as long as an animation runs, and each frame sets every animation's value
 * for its play time.
 */
public final class TransitionGroup implements RememberObserver {
    public final String label;
    public long startTime = Long.MIN_VALUE;
    public final ObjectVector animations = new ObjectVector();
    public final MutableState running = SnapshotStates.mutableStateOf(Boolean.FALSE);
    public final MutableState refreshing = SnapshotStates.mutableStateOf(Boolean.FALSE);

    private boolean remembered;
    private boolean awaitingFrame;
    /**
     * Kept in a field so cancelFrameAwait receives the same instance that awaitFrame was given.
     */
    private final Function1<Object, Object> onFrame = time -> {
        frame((Long) time);
        return Unit.INSTANCE;
    };

    public TransitionGroup(String label) {
        this.label = label;
    }

    public void addAnimation(TransitionAnimation animation) {
        animations.add(animation);
        // Marks new work for the frame loop; the next frame clears it.
        refreshing.setValue(Boolean.TRUE);
        requestFrame();
    }

    public void removeAnimation(TransitionAnimation animation) {
        animations.remove(animation);
    }

    public boolean isRunning() {
        return (Boolean) running.getValue();
    }

    /** Asks for the next frame, once, while remembered. */
    void requestFrame() {
        // No request while not remembered; onRemembered asks again. At most one request is
        // pending.
        if (remembered && !awaitingFrame) {
            awaitingFrame = true;
            Recomposer.getMain().awaitFrame(onFrame);
        }
    }

    /**
     * One frame: the first one (or the first after the group was remembered again, or after the
     * clock started over) starts every animation over; an animation restarted since measures its
     * play time from this frame.
     */
    private void frame(long frameNanos) {
        awaitingFrame = false;
        if (!remembered) {
            return;
        }
        // A frame time earlier than startTime means the clock started over, so everything restarts
        // from here.
        if (startTime == Long.MIN_VALUE || frameNanos < startTime) {
            startTime = frameNanos;
            for (int i = 0; i < animations.size; i++) {
                ((TransitionAnimation) animations.items[i]).restart = true;
            }
        }
        long playTime = frameNanos - startTime;
        boolean allFinished = true;
        for (int i = 0; i < animations.size; i++) {
            TransitionAnimation animation = (TransitionAnimation) animations.items[i];
            // Finished animations keep their last value and are not stepped.
            if (!animation.finished) {
                if (animation.restart) {
                    animation.restart = false;
                    // For example, an animation restarted at group play time 500ms is at 300ms
                    // when the group's play time is 800ms.
                    animation.startOffset = playTime;
                }
                long animationTime = playTime - animation.startOffset;
                animation.currentValue.setValue(animation.spec.valueAt(animationTime));
                animation.finished = animation.spec.isFinishedAt(animationTime);
            }
            allFinished &= animation.finished;
        }
        // Cleared after every frame, since any earlier update has now been picked up.
        refreshing.setValue(Boolean.FALSE);
        running.setValue(!allFinished);
        if (!allFinished) {
            requestFrame();
        }
    }

    @Override
    public void onRemembered() {
        remembered = true;
        // Reset so the first frame after re-entering restarts every animation from zero.
        startTime = Long.MIN_VALUE;
        requestFrame();
    }

    /** Leaving the composition stops the frames; the values stay where they are. */
    @Override
    public void onForgotten() {
        remembered = false;
        // Not running while no frames come, even if some animations are unfinished.
        running.setValue(Boolean.FALSE);
        if (awaitingFrame) {
            awaitingFrame = false;
            Recomposer.getMain().cancelFrameAwait(onFrame);
        }
    }

    @Override
    public String toString() {
        return "InfiniteTransition(" + label + ", " + animations.size + " animations)";
    }
}
