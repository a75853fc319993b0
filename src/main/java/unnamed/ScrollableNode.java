/*
 * Tracks one pointer at a time, and only in the main pointer pass. A down inside the bounds starts
 * tracking, and each move is recorded as a time and position sample along the axis. Once the
 * summed movement passes the density-scaled slop, every later move is consumed and scrolled
 * through dispatch. A release after a drag turns the recent samples into a velocity and posts a
 * fling that re-runs on the main looper each frame. Cancel clears the tracking; detach, and an
 * update to a new state or to disabled, also stop the fling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The node of a scrollable modifier: a pointer that moves along the axis further than the touch
 * slop starts a drag; from then on its movement scrolls the state and is consumed (so a button
 * under the finger does not also take it as a tap). On release the drag's velocity, taken over the
 * last 100 ms, keeps the content moving and slowing down frame by frame until it stops or meets an
 * end.
 */
public final class ScrollableNode extends ElementState implements PointerInputNode {
    /** Touch slop in dp. */
    public static final float TOUCH_SLOP_DP = 8.0f;
    /** Velocity decay per second of a fling (exponential friction). */
    private static final float FRICTION = 4.2f;
    /** A fling ends below this speed, in pixels per second. */
    private static final float MIN_FLING_VELOCITY = 40.0f;
    /**
     * Delay between fling steps; each step still measures the real time elapsed, so a late frame
     * moves further rather than slowing the fling.
     */
    private static final long FRAME_MILLIS = 16L;

    public ScrollPosition state;
    public ScrollAxis orientation;
    public boolean reverseDirection;
    public boolean enabled;

    /**
     * Id of the tracked pointer, -1 when none; downs of other pointers are ignored while one is
     * tracked.
     */
    private long pointer = -1;
    private float travelled;
    private boolean dragging;
    /**
     * Up to 20 recent samples, oldest first; addSample drops the oldest when full.
     */
    private final long[] sampleTimes = new long[20];
    private final float[] samplePositions = new float[20];
    private int sampleCount;
    private Handler handler;
    private Runnable fling;

    public ScrollableNode(ScrollPosition state, ScrollAxis orientation, boolean reverseDirection, boolean enabled) {
        this.state = state;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.enabled = enabled;
    }

    public void update(ScrollPosition state, ScrollAxis orientation, boolean reverseDirection, boolean enabled) {
        // Switching state or disabling drops the fling and the tracked pointer, so neither keeps
        // moving the old state.
        if (this.state != state || !enabled) {
            stopFling();
            reset();
        }
        this.state = state;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.enabled = enabled;
    }

    private float along(long position) {
        return orientation == ScrollAxis.Vertical ? PointerChange.y(position) : PointerChange.x(position);
    }

    /** Scrolls by a finger movement; returns the movement used. */
    private float dispatch(float movement) {
        // With reverseDirection set, a finger moving 10 px down asks scrollBy(-10), pulling the
        // offset towards 0 so the content follows the finger; the used part is flipped back into
        // finger terms.
        float used = state.scrollBy(reverseDirection ? -movement : movement);
        return reverseDirection ? -used : used;
    }

    @Override
    public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
        if (!enabled || pass != EventPass.Main) {
            return;
        }
        for (PointerChange change : event.events) {
            if (pointer < 0) {
                // A consumed down is still taken, and any running fling stops at the touch.
                if (change.changedToDownIgnoreConsumed() && !change.isOutOfBounds(bounds)) {
                    stopFling();
                    pointer = change.pointerId;
                    travelled = 0.0f;
                    dragging = false;
                    sampleCount = 0;
                    addSample(change.uptimeMillis, along(change.position));
                }
                continue;
            }
            if (change.pointerId != pointer) {
                continue;
            }
            // A release without a drag is left unconsumed, so a tap underneath still gets it;
            // either way tracking ends.
            if (!change.pressed) {
                if (dragging) {
                    change.consume();
                    startFling(velocity());
                }
                reset();
                continue;
            }
            float movement = along(change.position) - along(change.previousPosition);
            // Sampled before the slop check, so the velocity also counts movement made inside the
            // slop.
            addSample(change.uptimeMillis, along(change.position));
            if (!dragging) {
                // Before a drag starts, movement another handler consumed does not count toward
                // the slop.
                if (change.isConsumed()) {
                    continue;
                }
                travelled += movement;
                // Slop in pixels: at a scale factor of 2.75, 8 dp gives 22 px.
                float slop = TOUCH_SLOP_DP * (layoutNode != null ? layoutNode.density.getScaleFactor() : 1.0f);
                if (Math.abs(travelled) <= slop) {
                    continue;
                }
                dragging = true;
                // Only movement past the slop scrolls: travelled 25 with slop 22 gives 3,
                // travelled -25 gives -3.
                movement = travelled - Math.signum(travelled) * slop;
            }
            // Once dragging, each move is consumed even when the state can scroll no further.
            change.consume();
            dispatch(movement);
        }
    }

    private void addSample(long time, float position) {
        if (sampleCount == sampleTimes.length) {
            // Shifts the 19 newer samples down one place, dropping the oldest.
            System.arraycopy(sampleTimes, 1, sampleTimes, 0, sampleCount - 1);
            System.arraycopy(samplePositions, 1, samplePositions, 0, sampleCount - 1);
            sampleCount--;
        }
        sampleTimes[sampleCount] = time;
        samplePositions[sampleCount] = position;
        sampleCount++;
    }

    /** The finger's speed along the axis in pixels per second, over the last 100 ms of samples. */
    private float velocity() {
        if (sampleCount < 2) {
            return 0.0f;
        }
        int last = sampleCount - 1;
        int first = last;
        // Walks back while the earlier sample is within 100 ms of the last: with times 0, 40, 90,
        // 150 it stops at 90, since 150 - 40 exceeds 100, giving 60 ms.
        while (first > 0 && sampleTimes[last] - sampleTimes[first - 1] <= 100L) {
            first--;
        }
        long elapsed = sampleTimes[last] - sampleTimes[first];
        // All samples in the window share one time, so no speed can be taken.
        if (elapsed <= 0L) {
            return 0.0f;
        }
        return (samplePositions[last] - samplePositions[first]) * 1000.0f / elapsed;
    }

    private void startFling(float velocity) {
        if (Math.abs(velocity) < MIN_FLING_VELOCITY) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // One-element arrays let the runnable change the speed and the time between steps.
        final float[] speed = {velocity};
        final long[] lastTime = {SystemClock.uptimeMillis()};
        fling = new Runnable() {
            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                // At least 1 ms, so two steps in the same millisecond still move and decay.
                float seconds = Math.max(1L, now - lastTime[0]) / 1000.0f;
                lastTime[0] = now;
                float distance = speed[0] * seconds;
                float used = dispatch(distance);
                // Friction shrinks the speed by exp(-4.2 × seconds): a 16 ms step at 2000 px/s
                // moves 32 px and leaves about 1870 px/s.
                speed[0] *= (float) Math.exp(-FRICTION * seconds);
                // Less than half the distance used means an end of the range was met.
                boolean blocked = Math.abs(used) < Math.abs(distance) * 0.5f;
                if (blocked || Math.abs(speed[0]) < MIN_FLING_VELOCITY || !isAttached) {
                    fling = null;
                    return;
                }
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };
        // The first step runs one frame after the release.
        handler.postDelayed(fling, FRAME_MILLIS);
    }

    private void stopFling() {
        if (fling != null && handler != null) {
            handler.removeCallbacks(fling);
        }
        fling = null;
    }

    /**
     * Leaves any running fling alone; a release calls this right after starting one.
     */
    private void reset() {
        pointer = -1;
        dragging = false;
        travelled = 0.0f;
        sampleCount = 0;
    }

    @Override
    public void onCancelPointerInput() {
        // Clears tracking without starting a fling.
        reset();
    }

    @Override
    public void onDetach() {
        stopFling();
        reset();
    }
}
