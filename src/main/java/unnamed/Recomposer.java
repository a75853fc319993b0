package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Runs invalidated scopes again on the next frame of the main looper. An invalidation asks for a
 * Choreographer frame (posted through a Handler on the main looper when it comes from another
 * thread); the frame first hands its time to the frame awaiters (animations), then recomposes
 * every composition that has invalid scopes. Where no main looper runs (a plain JVM), frames are
 * driven by calling runFrame.
 */
public final class Recomposer {
    /**
     * One per process, created on first use; getMain is synchronized so that two threads cannot
     * create two.
     */
    private static Recomposer main;

    private final ArrayList<Composition> compositions = new ArrayList<>();
    private final ArrayList<Function1> frameAwaiters = new ArrayList<>();
    private final Object lock = new Object();
    private boolean frameScheduled;
    private CoroutineContext effectContext;
    private long lastFrameNanos;
    /** Added to the Choreographer's frame times so that they never go back. */
    private long clockOffset;

    /**
     * A single callback object, so that removeFrameCallback finds the one posted before.
     */
    private final Choreographer.FrameCallback frameCallback = this::runFrame;

    public static synchronized Recomposer getMain() {
        if (main == null) {
            main = new Recomposer();
        }
        return main;
    }

    void register(Composition composition) {
        synchronized (this.lock) {
            this.compositions.add(composition);
        }
    }

    void unregister(Composition composition) {
        synchronized (this.lock) {
            this.compositions.remove(composition);
        }
    }

    /** Dispatcher and job that effects of compositions run by this recomposer launch in. */
    public CoroutineContext getEffectContext() {
        synchronized (this.lock) {
            if (this.effectContext == null) {
                // Created once and shared; with the SupervisorJob, one failed effect does not
                // cancel the others.
                this.effectContext = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
            }
            return this.effectContext;
        }
    }

    /** Calls onFrame(frameTimeNanos) on the next frame. */
    public void awaitFrame(Function1 onFrame) {
        synchronized (this.lock) {
            // An awaiter added while a frame runs waits for the next frame, because runFrame works
            // on a copy.
            this.frameAwaiters.add(onFrame);
        }
        scheduleFrame();
    }

    /**
     * Suspends until the next frame, then resumes continuation with onFrame(frameTimeNanos)
     * (withFrameNanos). Returns the suspension marker.
     */
    public Object withFrame(Function1 onFrame, Continuation continuation) {
        awaitFrame(time -> {
            Object result;
            // A throw from onFrame resumes the continuation with the failure; it never escapes
            // into runFrame, where it would skip the remaining awaiters and the recomposition.
            try {
                result = onFrame.invoke(time);
            } catch (Throwable failure) {
                continuation.resumeWith(ResultKt.createFailure(failure));
                return Unit.INSTANCE;
            }
            continuation.resumeWith(result);
            return Unit.INSTANCE;
        });
        // Always suspends, even when a frame is already scheduled; the resume comes from the
        // frame.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public Object awaitFrame(Function1 onFrame, Continuation continuation) {
        return withFrame(onFrame, continuation);
    }

    public void cancelFrameAwait(Function1 onFrame) {
        synchronized (this.lock) {
            // Only an awaiter passed to awaitFrame(Function1) as this same object is removed; one
            // already taken by a running frame is still called.
            this.frameAwaiters.remove(onFrame);
        }
    }

    public boolean hasPendingWork() {
        synchronized (this.lock) {
            // Pending awaiters count as work even when no composition has invalid scopes.
            if (!this.frameAwaiters.isEmpty()) {
                return true;
            }
            for (Composition composition : this.compositions) {
                if (composition.hasInvalidations()) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isFrameScheduled() {
        synchronized (this.lock) {
            return this.frameScheduled;
        }
    }

    /**
     * Asks the main looper for a frame. The request is posted again each time (replacing the one
     * pending): this recomposer outlives the activities it serves, and a frame request that went
     * away with its looper's queue must not leave it waiting for a frame that never comes.
     */
    public void scheduleFrame() {
        synchronized (this.lock) {
            // Set before the looper check, so on a plain JVM it stays true until runFrame is
            // called.
            this.frameScheduled = true;
        }
        Looper mainLooper = Looper.getMainLooper();
        // No main looper: nothing is posted, and frames come only from calls to runFrame.
        if (mainLooper == null) {
            return;
        }
        if (Looper.myLooper() == mainLooper) {
            postFrameCallback();
        } else {
            // Choreographer.getInstance belongs to the calling thread's looper, so the callback
            // has to be posted from the main thread.
            new Handler(mainLooper).post(this::postFrameCallback);
        }
    }

    private void postFrameCallback() {
        Choreographer choreographer = Choreographer.getInstance();
        // Removing first keeps at most one pending callback, however often scheduleFrame runs.
        choreographer.removeFrameCallback(this.frameCallback);
        choreographer.postFrameCallback(this.frameCallback);
    }

    /** One frame: frame awaiters first, then every composition's invalid scopes. */
    public void runFrame(long frameTimeNanos) {
        ArrayList<Function1> awaiters;
        ArrayList<Composition> targets;
        synchronized (this.lock) {
            this.frameScheduled = false;
            // Frame times only go forward. A clock that started over (a new host's) continues
            // from the last frame instead of standing still until it catches up.
            if (frameTimeNanos + this.clockOffset < this.lastFrameNanos) {
                // Example: last frame 1000, offset 0, and the new clock gives 200: the offset
                // becomes 800, so this frame is 1000 and later ones move on from there.
                this.clockOffset = this.lastFrameNanos - frameTimeNanos;
            }
            frameTimeNanos += this.clockOffset;
            this.lastFrameNanos = frameTimeNanos;
            // Awaiters and compositions are copied under the lock and run outside it, so they can
            // call awaitFrame or register without deadlock.
            awaiters = new ArrayList<>(this.frameAwaiters);
            this.frameAwaiters.clear();
            targets = new ArrayList<>(this.compositions);
        }
        Long time = Long.valueOf(frameTimeNanos);
        // Awaiters run before recomposition, so scopes they invalidate are composed again in this
        // same frame.
        for (Function1 awaiter : awaiters) {
            awaiter.invoke(time);
        }
        boolean again = false;
        for (Composition composition : targets) {
            // Disposed compositions still in the list are skipped.
            if (!composition.isDisposed()) {
                // |= still runs every composition; a true from any one asks for another frame.
                again |= composition.recomposePending();
            }
        }
        if (again) {
            scheduleFrame();
        }
    }

    public long getLastFrameNanos() {
        synchronized (this.lock) {
            return this.lastFrameNanos;
        }
    }
}
