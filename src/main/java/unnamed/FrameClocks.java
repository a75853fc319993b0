package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The frame clock a coroutine waits on for animation frames: the main recomposer, whose frames
 * come from the main looper's Choreographer.
 */
public final class FrameClocks {
    private FrameClocks() {
    }

    public static Recomposer frameClock(CoroutineContext context) {
        // context is ignored, so every caller gets the same main recomposer.
        return Recomposer.getMain();
    }
}
