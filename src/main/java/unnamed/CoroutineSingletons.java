package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker that a suspend call returns when it has suspended. */
public final class CoroutineSingletons {
    /**
     * Compare by identity: a result that is this marker means the continuation will be resumed
     * later.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
