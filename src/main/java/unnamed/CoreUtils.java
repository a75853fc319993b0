package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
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

    /**
     * A scope whose context has no job reads as active.
     */
    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return isActive(scope.getCoroutineContext());
    }

    /**
     * Throws IllegalArgumentException when minimum is greater than maximum.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }

    /** kotlin's raw form of a failed result, as invokeSuspend receives it. */
    public static Object failure(Throwable exception) {
        // The wrapper that throwOnFailure rethrows; resumeRaw(cont, failure(e)) makes cont throw
        // e.
        return ResultKt.createFailure(exception);
    }

    /** Resumes a continuation with a raw result: a value, or a failure made by failure(). */
    public static void resumeRaw(Continuation continuation, Object result) {
        // Passed as is: a plain value resumes normally, a failure wrapper makes the resumed code
        // throw.
        continuation.resumeWith(result);
    }

    /** The modifier with its composed parts made in this composition (before it is set on a node). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    /**
     * Same as materialize; both names are called.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }
}
