package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The frame clock of animations: suspends until the recomposer's next frame and resumes with its
 * time in nanoseconds, so animated values advance once per frame and that frame then recomposes
 * their readers. Cancelling the waiting coroutine withdraws the frame request.
 */
public final class AnimationClock {
    private AnimationClock() {
    }

    /** Suspend function: the next frame's time (a Long). */
    public static Object awaitFrameNanos(Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(
                IntrinsicsKt.intercepted(continuation), 1);
        // The waiter can be cancelled from here on, which lets the cancellation handler below run.
        waiter.initCancellability();
        Recomposer recomposer = Recomposer.getMain();
        Function1<Object, Object> onFrame = frameTimeNanos -> {
            // isActive drops a frame that arrives after cancellation or after the waiter has
            // already resumed.
            if (waiter.isActive()) {
                waiter.resumeWith(frameTimeNanos);
            }
            return Unit.INSTANCE;
        };
        recomposer.awaitFrame(onFrame);
        // This withdraws exactly the onFrame registered above, so a cancelled coroutine leaves no
        // pending frame request.
        waiter.invokeOnCancellation(cause -> {
            recomposer.cancelFrameAwait(onFrame);
            return Unit.INSTANCE;
        });
        // Returns COROUTINE_SUSPENDED until the frame comes, or the frame time if the waiter has
        // already resumed.
        return waiter.getResult();
    }
}
