package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.JobKt;

/**
 * Small helpers of compiled Kotlin code: the Result check that a resumed state machine makes
 * first, whether a coroutine context is still active, range clamping and null-safe equality.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Rethrows the failure that a continuation was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** True while the context's job (if any) is neither completed nor cancelled. */
    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }
}
