package unnamed

import kotlin.coroutines.CoroutineContext

/*
 * The steps the Kotlin state machines call without a class in front: rethrowing a failed resume
 * result, failing on a label that no branch handles, and moving a block onto another context
 * (withContext) with the machine's frame as continuation.
 */

/** Rethrows the failure that a resume delivered as the raw result; a value passes. */
fun throwOnFailure(result: Any?) {
    // A plain value returns without effect; a failure wrapper throws its exception here.
    RuntimeHelpers.throwOnFailure(result)
}

/** Fails with IllegalStateException (a resume at a label that the machine never set). */
fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/** withContext(context, block): COROUTINE_SUSPENDED while the block runs, then its value. */
fun runWithContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: CoroutineContinuation): Any? =
    Coroutines.withContext(context, block, continuation)
